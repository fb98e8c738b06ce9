/*
 * Contract for compressing a video only when it needs it, reporting progress as Floats.
 */
package com.pelviria.domain.usecases.media;

import rx.Observable;

public interface CompressVideoIfNeededUseCase {
    Observable<Float> execute(CompressVideoInput input);
}
