package network;

import com.library.common.http.BaseResponse;

import io.reactivex.annotations.Nullable;
import io.reactivex.observers.DisposableObserver;

/**
 * Receives one backend answer. Callers override the pair they use: onResult/onFailure,
 * onSuccess/onFailure or onResponse/onError. An answer goes onResult -> onSuccess -> onResponse,
 * a transport failure goes onError -> onFailure.
 */
public abstract class ResponseCallback<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        onResult(response);
    }

    public void onResult(BaseResponse<T> response) {
        onSuccess(response);
    }

    public void onSuccess(BaseResponse<T> response) {
        onResponse(response);
    }

    public void onResponse(BaseResponse<T> response) {
    }

    /** Nullable so that callers' onError(Throwable?) overrides match. */
    @Override
    public void onError(@Nullable Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
