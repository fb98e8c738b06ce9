/*
 * Asks the video controller whether the video at the given path must be compressed and wraps the
 * answer in a Single.
 */
package com.pelviria.domain.usecases.media;

import com.pelviria.domain.medias.VideoController;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import rx.Single;

class NeedToCompressValidationUseCaseImpl implements NeedToCompressValidationUseCase {

    private VideoController videoController;
    private ExecutionSchedulersRx2 schedulers;

    public NeedToCompressValidationUseCaseImpl(VideoController videoController,
                                            ExecutionSchedulersRx2 schedulers) {
        this.videoController = videoController;
        this.schedulers = schedulers;
    }

    @Override
    public Single<Boolean> execute(final String videoPath) {
        // needsToBeCompressed runs as soon as execute is called, not at subscription, because
        // Single.just receives a value that is already computed.
        return Single.just(videoController.needsToBeCompressed(videoPath));
    }
}
