package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloadCoroutine extends SuspendLambdaBase implements Function2 {
    public final FileDownloader downloader;
    public final String fileName;
    public final String url;

    public FileDownloadCoroutine(FileDownloader fileDownloader, String fileName, String url, Continuation continuation) {
        super(2, continuation);
        this.downloader = fileDownloader;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String fileName = this.fileName;
        String url = this.url;
        return new FileDownloadCoroutine(this.downloader, fileName, url, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FileDownloadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FileDownloader fileDownloader = this.downloader;
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            File file = new File(fileDownloader.downloadDir, this.fileName);
            result = file;
            Request request = new Request.Builder().url(this.url).build();
            Response response = fileDownloader.client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return new ResultWrapper(ResultKt.createFailure(new ResponseBodyException("Download failed: " + response.message(), 0)));
            }
            ResponseBody body = response.body();
            InputStream inputStream;
            if (body == null || (inputStream = body.byteStream()) == null) {
                return new ResultWrapper(ResultKt.createFailure(new ResponseBodyException()));
            }
            // Both streams are closed even when the copy fails
            try (InputStream input = inputStream; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                BackPressBinder.copyTo(input, fileOutputStream, 8192);
            }
        } catch (Exception e) {
            result = ResultKt.createFailure(new ResponseBodyException(StringConcat.join("File download error: ", e.getMessage()), 0));
        }
        return new ResultWrapper(result);
    }
}
