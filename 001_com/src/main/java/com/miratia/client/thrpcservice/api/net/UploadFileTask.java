/*
 * Uploads a file on an RxJava IO thread and reports the outcome on the Android main thread through
 * an UploadFileSubscriber. execute first checks the PostDataStruct. If a cookie is needed but
 * missing, it requests one with the token through UserInfoManagerRpcService and carries on only if
 * that succeeds; otherwise it goes straight to asyUploadFile. asyUploadFile records the request
 * and its subscriber in taskStack, and uploadFile performs the HTTP upload through HttpPostClient
 * and emits the result. Each subscriber removes its own taskStack entry when it finishes, and
 * cancleTask lets a caller dispose an upload by its PostDataStruct.
 */
package com.miratia.client.thrpcservice.api.net;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UploadFileTask {
    public static final String TAG = "UploadFileTask";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static UploadFileTask instance;
    /**
     * Maps each running request to the subscriber observing it. PostDataStruct does not override
     * equals or hashCode, so keys match by object identity, and a caller must keep the same
     * instance if it wants to cancel. Entries are removed by subscriber callbacks, which run on
     * the main thread because of observeOn.
     */
    private HashMap<PostDataStruct, UploadFileSubscriber> taskStack = new HashMap<>();

    public static UploadFileTask getInstance() {
        if (instance == null) {
            synchronized (UploadFileTask.class) {
                instance = new UploadFileTask();

            }
        }
        return instance;
    }

    /**
     * Same as the three-argument form, but with no progress listener.
     */
    public void execute(final PostDataStruct postDataStruct, final UploadFileSubscriber uploadFileSubscriber) {
        execute(postDataStruct, uploadFileSubscriber, null);
    }

    public void execute(final PostDataStruct postDataStruct, final UploadFileSubscriber uploadFileSubscriber, final OnUploadProcessListener onUploadProcessListener) {
        // A null request is reported at once as an upload error. If the subscriber is also null,
        // nothing is reported.
        if (postDataStruct == null) {
            if (uploadFileSubscriber != null) {
                uploadFileSubscriber.onUploadError();
            }
            return;
        }
        // A cookie is fetched only when needCookie is set and no cookie is present yet, so a
        // request that already carries one skips this step. Without a token no cookie can be
        // requested, so the upload fails immediately.
        if (postDataStruct.needCookie && StringUtils.isEmpty(postDataStruct.cookie)) {
            if (StringUtils.isEmpty(postDataStruct.token)) {
                if (uploadFileSubscriber != null) {
                    uploadFileSubscriber.onUploadError();
                }
                return;
            }

            // The cookie lookup is asynchronous, so the upload starts from inside this listener,
            // and execute returns as soon as the lookup is scheduled.
            UserInfoManagerRpcService.requestCookie(new OnRpcListner<Response>() {

                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(Response result) {
                    // On success the response's retMsg carries the cookie. It is stored on the
                    // request so that uploadFile can put it into the Cookie header. Any other
                    // outcome, including a null result, takes the same error path as a network
                    // failure.
                    if (result != null && NetResultCode.SUCCESS.equals(result.retCode)) {
                        postDataStruct.cookie = result.retMsg;
                        asyUploadFile(postDataStruct, uploadFileSubscriber, onUploadProcessListener);
                    } else {
                        onNetErrorListner();
                    }

                }

                @Override
                public void onNetErrorListner() {
                    if (uploadFileSubscriber != null) {
                        uploadFileSubscriber.onUploadError();
                    }
                }
            }, postDataStruct.token);
            return;
        }

        asyUploadFile(postDataStruct, uploadFileSubscriber, onUploadProcessListener);

    }

    private void asyUploadFile(final PostDataStruct postDataStruct, final UploadFileSubscriber uploadFileSubscriber, final OnUploadProcessListener onUploadProcessListener) {
        // Observable.create defers the work: uploadFile runs only when the subscribe call below
        // attaches the subscriber, and then on the IO scheduler.
        Observable<ResponseDao<String>> observable = Observable.create(new ObservableOnSubscribe<ResponseDao<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseDao<String>> e) throws Exception {
                uploadFile(postDataStruct, e, onUploadProcessListener);
            }
        });
        // An entry is added only if the key is absent. Running the same PostDataStruct again
        // therefore keeps the first subscriber on record, while the new subscriber still receives
        // the results.
        if (!taskStack.containsKey(postDataStruct)) {
            taskStack.put(postDataStruct, uploadFileSubscriber);
        }
        // subscribeOn moves the blocking upload onto an IO thread, and observeOn delivers onNext
        // and onError on the main thread, so the subscriber's UI work can run there.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(uploadFileSubscriber);
    }

    /**
     * Runs on the IO thread. It emits one onNext with the HttpPostClient result on success, or
     * signals onError on an IOException or a null request. It never signals onComplete, so cleanup
     * depends on the subscriber's onNext and onError overrides.
     */
    private void uploadFile(PostDataStruct postDataStruct, ObservableEmitter<ResponseDao<String>> e, OnUploadProcessListener onUploadProcessListener) {
        ResponseDao<String> responseDao = new ResponseDao<>();
        if (postDataStruct != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "request datas :" + postDataStruct.toString());
            // The cookie is added as a header only when one is present and isNeedDZInfo is false.
            // With isNeedDZInfo set, the cookie is left out even if it was fetched.
            if (!TextUtils.isEmpty(postDataStruct.cookie) && !postDataStruct.isNeedDZInfo) {
                postDataStruct.headParams.put("Cookie", "Cookie=" + postDataStruct.cookie);
            }
            try {
                responseDao = HttpPostClient.getInstance().uploadFile(postDataStruct.filePath, postDataStruct.fileKey, postDataStruct.url, postDataStruct.params, postDataStruct.headParams, onUploadProcessListener);
                e.onNext(responseDao);
            } catch (IOException e1) {
                LoggerFactory.getTraceLogger().error(TAG, e1.toString());
                responseDao.setState(3);
                e.onError(null);
            }
        } else {
            responseDao.setState(3);
            e.onError(null);
        }
    }

    /**
     * Cancels by request: disposes the recorded subscriber, which stops result delivery, and
     * removes the entry. Requests that are unknown or already finished are ignored.
     */
    public void cancleTask(PostDataStruct postDataStruct) {
        if (taskStack.containsKey(postDataStruct)) {
            UploadFileSubscriber uploadFileSubscriber = taskStack.get(postDataStruct);
            uploadFileSubscriber.dispose();
            taskStack.remove(postDataStruct);
        }
    }

    /**
     * Called by the subscriber itself when it finishes. It looks for the entry holding this
     * subscriber by reference, removes the first match and disposes the subscriber whether or not
     * an entry was found. The break is needed because the key-set iterator must not advance after
     * the map has been changed directly.
     */
    private void cancleTask(UploadFileSubscriber uploadFileSubscriber) {
        if (uploadFileSubscriber != null) {
            if (taskStack.containsValue(uploadFileSubscriber)) {
                Iterator<PostDataStruct> iterator = taskStack.keySet().iterator();
                while (iterator.hasNext()) {
                    PostDataStruct postDataStruct = iterator.next();
                    if (taskStack.get(postDataStruct) == uploadFileSubscriber) {
                        taskStack.remove(postDataStruct);
                        break;
                    }
                }
            }
            uploadFileSubscriber.dispose();
        }
    }

    /**
     * Mutable description of one upload: the target url, the local filePath, the form field name
     * fileKey, extra form params and headers, and the cookie settings read by execute and
     * uploadFile. headParams is changed in place when a cookie is added, so the Cookie header
     * stays on the instance after the upload.
     */
    public static class PostDataStruct {
        public PostDataStructEnum postDataStructEnum;
        public String url;
        public String filePath;
        public String fileKey;
        public String token;
        public Map<String, String> params = new HashMap<>();
        public Map<String, String> headParams = new HashMap<>();
        public boolean needCookie;
        public boolean isNeedDZInfo;
        public String cookie;

        public enum PostDataStructEnum {
            FILE, PIC
        }
    }

    /**
     * Inner, non-static class, so each subscriber is tied to an UploadFileTask instance.
     * Subclasses implement onUploadCompleted and onUploadError, and the overrides here release the
     * taskStack entry after each outcome.
     */
    public  abstract class UploadFileSubscriber extends DisposableObserver<ResponseDao<String>> {

        @Override
        public void onComplete() {
            cancleTask(this);
        }

        @Override
        public void onError(Throwable e) {
            // Callers see every failure, including an IOException from the upload, only as
            // onUploadError, with no cause attached.
            onUploadError();
            cancleTask(this);
        }

        @Override
        public void onNext(ResponseDao<String> responseDao) {
            // The result reaches the subclass before cleanup runs. Since no onComplete follows,
            // the dispose call in cancleTask is what ends the subscription.
            onUploadCompleted(responseDao);
            cancleTask(this);
        }

        protected abstract void onUploadCompleted(ResponseDao<String> responseDao);

        protected abstract void onUploadError();
    }
}
