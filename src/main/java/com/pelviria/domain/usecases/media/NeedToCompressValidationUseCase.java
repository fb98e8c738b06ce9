/*
 * Contract for deciding whether a video needs compressing.
 */
package com.pelviria.domain.usecases.media;

import rx.Single;

public interface NeedToCompressValidationUseCase {
    Single<Boolean> execute(String videoPath);
}
