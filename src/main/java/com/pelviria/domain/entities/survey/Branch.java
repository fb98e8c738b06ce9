/*
 * Describes one survey branch: its type (question, option or answer suggestion), its action (none,
 * jump or end), and optional option and next-question ids. The int type and action are compared
 * with enum ordinals, so reordering the constants in BranchType or BranchAction changes which
 * stored ints match.
 */
package com.pelviria.domain.entities.survey;

import core.model.IdentifiedItem;

public class Branch extends IdentifiedItem {
    private final int type;
	private final int action;
	private final Long optionId;
	private final Long nextQuestionId;
	private long branchId;

	public Branch(long id, int type, int action, Long optionId, Long nextQuestionId){
		this.branchId = id;
		this.type = type;
		this.action = action;
		this.optionId = optionId;
		this.nextQuestionId = nextQuestionId;
	}
	
	@Override
    public int compareTo(IdentifiedItem other) {
        Branch branch = (Branch)other;

        if (getType() == 0 && branch.getType() != 0) return 1;
        if (branch.getType() == 0 && getType() != 0) return -1;

        return super.compareTo(other);
    }
    public int getAction() {
		return action;
	}
    @Override
    public long getId() {
        return branchId;
    }

    @Override
    public void setId(long id) {
        this.branchId = id;
    }
    public Long getNextQuestionId() {
		return nextQuestionId;
	}
    public Long getOptionId() {
		return optionId;
	}
    public int getType() { return type; }
	public boolean isAnswerSuggestionBranch(){ return getType() == BranchType.AnswerSuggestion.ordinal();}
    public boolean isBranchForEndAction(){
        return getAction() == BranchAction.End.ordinal();
    }
    public boolean isBranchForJumpAction(){
		return getAction() == BranchAction.Jump.ordinal();
	}
	public boolean isBranchWithNoAction(){return getAction() == BranchAction.None.ordinal(); }

	public boolean isQuestionBranch(){ return getType() == BranchType.Question.ordinal();}

	/**
	 * Ordinals 0 None, 1 Jump and 2 End are the int values that the action field is compared with.
	 */
	public enum BranchAction {
	    None,
		Jump,
		End
	}

	public enum BranchType {
        Question,
        Option,
		AnswerSuggestion
    }
}
