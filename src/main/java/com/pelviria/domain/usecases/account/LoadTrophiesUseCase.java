/*
 * Loads all stored trophies and converts them to TrophyModels in one list. execute returns the
 * project's Single type, converted from the RxJava 2 Single that createRxSingle builds. The lookup
 * and mapping run on the injected subscribe scheduler and results arrive on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LoadTrophiesUseCase {

  private ExecutionSchedulersRx2 schedulers;

  private TrophyRepositoryRx2 trophyRepository;

  public LoadTrophiesUseCase(ExecutionSchedulersRx2 schedulers,
      TrophyRepositoryRx2 trophyRepository) {

    this.schedulers = schedulers;
    this.trophyRepository = trophyRepository;
  }

  public Single<List<TrophyModel>> execute() {

    return ReactiveStreamConverter.fromRx2Single(createRxSingle());
  }

  private io.reactivex.Single<List<TrophyModel>> createRxSingle() {

    return trophyRepository.findAllEntitiesRx2()
        .map(mapEntitiesToModels())
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
  }

  /**
   * A single list comes in, so the mapping runs once over the whole list, not once per item.
   */
  private Function<List<Trophy>, List<TrophyModel>> mapEntitiesToModels() {

    return new Function<List<Trophy>, List<TrophyModel>>() {
      @Override
      public List<TrophyModel> apply(List<Trophy> trophies) {

        // A new list keeps the repository's order, one model per trophy, so three trophies give
        // three models and an empty input gives an empty list.
        List<TrophyModel> trophyModels = new ArrayList<>();
        for (Trophy trophy : trophies) {
          trophyModels.add(
              new TrophyModel.Builder()
                  .buildWithTrophy(trophy)
                  .build());
        }
        return trophyModels;
      }
    };
  }
}
