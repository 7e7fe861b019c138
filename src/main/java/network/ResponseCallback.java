package network;

import com.library.common.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

/**
 * Receives one backend answer. Callers override the pair they use: onResult/onFailure,
 * onSuccess/onFailure or onResponse/onError. An answer goes onResult -> onSuccess -> onResponse,
 * a transport failure goes onError -> onFailure.
 */
public abstract class ResponseCallback<T> implements Observer<BaseResponse<T>>, Disposable {
    private Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void dispose() {
        if (upstream != null) upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream != null && upstream.isDisposed();
    }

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
