/*
 * Suspend block that downloads a URL with an OkHttp client into a named file in the fetcher's
 * cache directory and returns the outcome inside a ResultWrapper. A non-successful response, a
 * missing body, or any Exception during the call or the copy is returned as a failure value rather
 * than thrown, and the target file is deleted on each of these paths. The HTTP call runs
 * synchronously inside invokeSuspend, and every return path yields a ResultWrapper.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloadAction extends SuspendLambdaBase implements Function2 {
    public final HttpFileFetcher downloader;
    public final String fileName;
    public final String url;
    public final Function1 requestModifier;

    public FileDownloadAction(HttpFileFetcher downloader, String fileName, String url, Function1 requestModifier, Continuation continuation) {
        // Arity 2: receives the coroutine scope and the continuation.
        super(2, continuation);
        this.downloader = downloader;
        this.fileName = fileName;
        this.url = url;
        this.requestModifier = requestModifier;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance bound to the new continuation; the scope value is not stored.
        return new FileDownloadAction(this.downloader, this.fileName, this.url, this.requestModifier, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Coroutine entry point: creates a new instance and runs its body once with Unit.
        return ((FileDownloadAction)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any network work starts.
        ResultKt.throwOnFailure(result);
        HttpFileFetcher downloader = this.downloader;
        // The File object is made up front so every failure path can delete it, even before
        // anything is written.
        File file = new File(downloader.cacheDir, this.fileName);
        // On success the result is the downloaded file itself.
        Object outcome = file;
        try {
            Request request = new Request.Builder().url(this.url).build();
            Call call = downloader.httpClient.newCall(request);
            Function1 requestModifier = this.requestModifier;
            if (requestModifier != null) {
                // The optional modifier sees the Call before it executes; its return value is
                // ignored.
                requestModifier.invoke(call);
            }
            // execute blocks the current thread until the response arrives.
            Response response = call.execute();
            if (!response.isSuccessful()) {
                // The response is closed here because its body is never read on this path.
                response.close();
                file.delete();
                Object failure = ResultKt.createFailure(new ResponseBodyException("Download failed: " + response.message(), 0));
                return new ResultWrapper(failure);
            }
            ResponseBody body = response.body();
            // A null body is also a failure, reported with the no-argument exception.
            if (body == null) {
                file.delete();
                Object failure = ResultKt.createFailure(new ResponseBodyException());
                return new ResultWrapper(failure);
            }
            InputStream inputStream = body.byteStream();
            // The nested try blocks pass each stream and the pending throwable to closeFinally on
            // the error path, then rethrow so the outer catch turns the error into a failure. On
            // success the output stream is closed before the input stream.
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    BackPressBinder.copyStream(inputStream, outputStream);
                } catch (Throwable throwable) {
                    BackpressureHelper.closeFinally(outputStream, throwable);
                    throw throwable;
                }
                outputStream.close();
            } catch (Throwable throwable) {
                BackpressureHelper.closeFinally(inputStream, throwable);
                throw throwable;
            }
            inputStream.close();
        } catch (Exception exception) {
            file.delete();
            outcome = ResultKt.createFailure(new ResponseBodyException(TextJoiner.join("File download error: ", exception.getMessage()), 0));
        }
        // Holds the File on success, or the failure value set by the catch.
        return new ResultWrapper(outcome);
    }
}
