/*
 * Checks whether the source video needs compressing and, if it does, streams the compressor's
 * progress values. Otherwise it emits one marker value, -1, so the caller always gets at least one
 * emission or a completion.
 */
package com.pelviria.domain.usecases.media;

import com.pelviria.domain.medias.VideoController;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import rx.Observable;
import rx.functions.Func1;

public class CompressVideoIfNeededUseCaseImpl implements CompressVideoIfNeededUseCase {

    private VideoController videoController;
    private ExecutionSchedulersRx2 schedulers;

    public CompressVideoIfNeededUseCaseImpl(VideoController videoController,
                                            ExecutionSchedulersRx2 schedulers) {
        this.videoController = videoController;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<Float> execute(final CompressVideoInput input) {
        // A fresh validator and compressor are built on every call from the same controller and
        // schedulers, so no state carries over between calls.
        final NeedToCompressValidationUseCase needToCompressValidation
                = new NeedToCompressValidationUseCaseImpl(videoController, schedulers);
        final CompressVideoUseCase compression = new CompressVideoUseCaseImpl(videoController, schedulers);

        return needToCompressValidation.execute(input.getSourcePath())
                .flatMapObservable(new Func1<Boolean, Observable<? extends Float>>() {
                    @Override
                    public Observable<? extends Float> call(Boolean needsCompression) {
                        // When compression is needed, the compressor's progress stream, its
                        // completion and any error it raises become the result. Otherwise the
                        // result is -1f followed by completion.
                        if (needsCompression)
                            return compression.execute(input);
                        return Observable.just(-1f);
                    }
                });
    }
}
