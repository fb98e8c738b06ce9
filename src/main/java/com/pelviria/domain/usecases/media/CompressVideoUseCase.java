/*
 * Contract for compressing a video and streaming its progress as Floats.
 */
package com.pelviria.domain.usecases.media;

import rx.Observable;

public interface CompressVideoUseCase {
    Observable<Float> execute(CompressVideoInput input);
}
