/*
 * Maps survey question DTOs into Question entities, and Question entities into QuestionModel view
 * models. mapToEntity walks each child collection of the DTO, converting options, display rules,
 * rows, branches and media with the small per-item mappers. It then feeds them, with the scalar
 * fields, into Question.Builder. mapRow reuses mapOption and mapRule for its columns and rules, so
 * one option or rule shape serves both questions and rows.
 */
package com.pelviria.library.networking.mappers.survey;

import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.DisplayRule;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.entities.survey.SurveyPlace;
import com.pelviria.domain.networking.survey.dtos.AppBranchDto;
import com.pelviria.domain.networking.survey.dtos.AppMediaDto;
import com.pelviria.domain.networking.survey.dtos.AppOptionDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionDto;
import com.pelviria.domain.networking.survey.dtos.DisplayRuleDto;
import com.pelviria.domain.networking.survey.dtos.RowDto;
import com.pelviria.domain.networking.survey.dtos.SurveyPlaceDto;
import com.pelviria.domain.usecases.models.QuestionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionMapper {
	
	/**
	 * Delegates entirely to QuestionModel.Builder, seeding it from the entity.
	 */
	public static QuestionModel mapToViewModel(Question question) {
	    return new QuestionModel.Builder()
                .buildWithQuestion(question)
                .build();
  }
	
	/**
	 * Every collection on questionDto must be non-null, since each is iterated directly; empty
	 * collections give empty lists. surveyContextId is stored on the built question, and
	 * enableBackButton goes to the builder unchanged.
	 */
	public static Question mapToEntity(AppQuestionDto questionDto, long surveyContextId, boolean enableBackButton) {
  		List<Option> options = new ArrayList<>();
	    // Options, rules, branches and media keep the DTO order; only rows are reordered below.
	    for (AppOptionDto optionDto : questionDto.Options) {
	      Option option = mapOption(optionDto);
	      options.add(option);
	    }
	    
	    List<DisplayRule> rules = new ArrayList<>();
	    for (DisplayRuleDto ruleDto : questionDto.Rules) {
	      DisplayRule rule = mapRule(ruleDto);
	      rules.add(rule);
	    }
	    
	    List<Row> rows = new ArrayList<>();
	    for (RowDto rowDto : questionDto.Rows) {
	      Row row = mapRow(rowDto);
	      rows.add(row);
	    }
	    // Sorts by Row's natural ordering, which requires Row to be Comparable. The sort is
	    // stable, so rows that compare equal keep their server order.
	    Collections.sort(rows);
	    
	    List<Branch> branches = new ArrayList<>();
	    for (AppBranchDto branchDto : questionDto.Branches) {
	      Branch branch = mapBranch(branchDto);
	      branches.add(branch);
	    }
	    
	    List<Media> medias = new ArrayList<>();
	    for (AppMediaDto mediaDto : questionDto.Media) {
	      Media media = mapMedia(mediaDto);
	      medias.add(media);
	    }

	    Question.Builder builder = Question.Builder.newBuilder()
                .withId(questionDto.QuestionId)
                .withText(questionDto.Text)
                .withAllowMultipleSelection(questionDto.AllowMultipleSelection)
                .withMaxWordsInAnswer(questionDto.MaxWordsInAnswer)
                .withType(questionDto.Type)
                .withSelectionLimit(questionDto.SelectionLimit)
                .withOptions(options)
                .withAllowAnswerSuggestion(questionDto.AllowAnswerSuggestion)
                .withAllowEmptyAnswer(questionDto.AllowEmptyAnswer)
                .withAnswerSuggestionLabel(questionDto.AnswerSuggestionLabel)
                .withAnswerSuggestionIndex(questionDto.AnswerSuggestionIndex)
                .withIndex(questionDto.Index)
                .withMedias(medias)
                .withBranches(branches)
                .withNextDefaultQuestionId(questionDto.NextDefaultQuestionId)
                .withRows(rows)
                .withRules(rules)
                .withEnableBackButton(enableBackButton)
                .withSubType(questionDto.SubType)
                .withColor(questionDto.Color)
                .withShowCaptions(questionDto.ShowCaptions);
	    
	    // Format is optional; without it, the keyboard type, input mask and validation function
	    // are never set on the builder.
	    if (questionDto.Format != null) {
	      builder.withKeyboardType(questionDto.Format.getKeyboard())
	        .withInputMask(questionDto.Format.getInputMask())
	        .withValidationFunction(questionDto.Format.getValidationFunction());
	    }
	    
	    Question question = builder.build();
	    // Set after build because the builder is given no surveyContextId.
	    question.setSurveyContextId(surveyContextId);
	    
	    return question;
	}
	
	/**
	 * Copies each place field one to one into a new SurveyPlace.
	 */
	private static SurveyPlace mapSurveyPlace(SurveyPlaceDto placeDto) {
		SurveyPlace place = new SurveyPlace();
		place.setLatitude(placeDto.Latitude);
		place.setLongitude(placeDto.Longitude);
		place.setState(placeDto.State);
		place.setTitle(placeDto.Title);
		place.setAddress(placeDto.Address);
		place.setId(placeDto.PlaceId);
		place.setCity(placeDto.City);
		place.setZipCode(placeDto.ZipCode);
		return place;
	}
	
	private static Media mapMedia(AppMediaDto mediaDto) {
		// The last constructor argument is always false for media mapped here.
		return new Media(mediaDto.MediaId, mediaDto.Index, mediaDto.Link, mediaDto.Thumbnail, mediaDto.OptionId, mediaDto.RowId, false);
	}
	
	private static Branch mapBranch(AppBranchDto branchDto) {
		return new Branch(branchDto.BranchId, branchDto.Type, branchDto.Action, branchDto.OptionId, branchDto.NextQuestionId);
	}
	
	/**
	 * Columns are Option objects built by mapOption, kept in DTO order and unsorted;
	 * rowDto.Columns and rowDto.Rules must be non-null.
	 */
	public static Row mapRow(RowDto rowDto) {
		List<Option> columns = new ArrayList<>();
		for (AppOptionDto columnDto : rowDto.Columns) {
			columns.add(mapOption(columnDto));
		}
		
		List<DisplayRule> rules = new ArrayList<>();
		for (DisplayRuleDto ruleDto : rowDto.Rules) {
			rules.add(mapRule(ruleDto));
		}
		
		return new Row(rowDto.RowId, rowDto.Index, rowDto.Text, columns, rules);
	}
	
	/**
	 * Shared by question-level and row-level rules.
	 */
	public static DisplayRule mapRule(DisplayRuleDto ruleDto) {
		return new DisplayRule(ruleDto.Type, ruleDto.OptionId, ruleDto.Expression);
	}

	/**
	 * Shared by question options and row columns.
	 */
	public static Option mapOption(AppOptionDto optionDto) {
		return new Option(optionDto.OptionId, optionDto.Text, optionDto.Index, optionDto.QuestionId, optionDto.Attributes, optionDto.ParentId);
	}
}
