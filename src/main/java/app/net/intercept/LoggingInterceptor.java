package app.net.intercept;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.startup3.StringDecoder;

public final class LoggingInterceptor implements Interceptor {
    
    public final boolean hasEncoding(Headers headers) {
        String contentEncoding = headers.get(StringDecoder.decode(""));
        String str = StringDecoder.decode("");
        return contentEncoding != null && !StringsKt.equals(contentEncoding, str, true);
    }

    public static final Charset CHARSET;


	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
        String header = StringDecoder.decode("");
        String head = StringDecoder.decode("");
        Request request = chain.request();
        RequestBody requestBody = request.body();
        
		boolean hasRequestBody = (requestBody != null);
        Connection connection = chain.connection();
		String url;
		
		Protocol protocol1;
        if (connection != null) {
            protocol1 = connection.protocol();
        } else {
            protocol1 = Protocol.HTTP_1_1;
        }
		url = StringDecoder.decode("") + request.url();
        String url1 = StringDecoder.decode("") + request.method();
        String protocol2 = StringDecoder.decode("") + protocol1;
        String header1 = StringsKt.trim(request.headers().toString()).toString();
        String bodyLog = StringDecoder.decode("");
        bodyLog += (TextUtils.isEmpty(header1) ? StringDecoder.decode("") : header1);

        if (hasRequestBody) {
            long length = requestBody.contentLength();
			String lengthStr = (length == 0) ? StringDecoder.decode("") 
				: (length == -1L) ? StringDecoder.decode("") 
				: String.valueOf(length);
            bodyLog = bodyLog + StringDecoder.decode("") + lengthStr;
            
            if (requestBody.contentType() != null) {
                bodyLog = bodyLog + StringDecoder.decode("") + requestBody.contentType();
            } else {
				bodyLog += StringDecoder.decode("");
            }
        }
        
        if (!hasRequestBody) {
            bodyLog = bodyLog + StringDecoder.decode("");
        } else if (hasEncoding(request.headers())) {
            bodyLog = bodyLog + StringDecoder.decode("");
        } else {
            long len = (requestBody != null) ? requestBody.contentLength() : 0L;
            if (len < 1024000L) {
                Buffer buf = new Buffer();
                requestBody.writeTo(buf);
				
                Charset encoding = CHARSET;
				Charset tempEncoding;
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    tempEncoding = mediaType.charset(CHARSET);
                    Intrinsics.checkNotNull(tempEncoding);
					encoding = tempEncoding;
                }
				
                BinaryChecker.Companion binaryChecker = BinaryChecker.Companion;
                if (binaryChecker.isBinary(buf)) {
					String tempString = StringDecoder.decode("");
					Intrinsics.checkNotNullExpressionValue(encoding, StringDecoder.decode(""));
					tempString += buf.readString(encoding);
                    bodyLog = bodyLog + String.valueOf(tempString);
                } else {
                    bodyLog = bodyLog 
						+ StringDecoder.decode("") 
						+ requestBody.contentLength()
						+ StringDecoder.decode("");
                }
            }
        }
        	
        long startTime = System.nanoTime();
        Response response;

        try {
            response = chain.proceed(request);
        } catch (Exception throwable) {
            throw throwable;
        }
		
		long duration = System.nanoTime() - startTime;

        long netDuration = TimeUnit.NANOSECONDS.toMillis(duration);
        String durationLog = StringDecoder.decode("") + netDuration;

        durationLog += (StringDecoder.decode("") + response.request().url());
        durationLog += (StringDecoder.decode("") + response.code());
        
		String header3 = response.message();
        String bodyLog3 = StringDecoder.decode("");
        bodyLog3 += (TextUtils.isEmpty(header3) ? StringDecoder.decode("") : header3);
        
		if (!HttpHeaders.promisesBody(response)) {
            bodyLog3 = bodyLog3 + StringDecoder.decode("");
        } else if (hasEncoding(response.headers())) {
            bodyLog3 = bodyLog3 + StringDecoder.decode("");
        } else {
            ResponseBody responseBody = response.body();
            Intrinsics.checkNotNull(responseBody);
            long length = responseBody.contentLength();
			String lengthStr = (length == 0) ? StringDecoder.decode("") 
				: (length == -1L) ? StringDecoder.decode("") 
				: String.valueOf(length);
            bodyLog3 = bodyLog3 + StringDecoder.decode("") + lengthStr;
            BufferedSource bufferedSource = responseBody.source();
            bufferedSource.request(Long.MAX_VALUE);
            Buffer bodyBuffer = bufferedSource.getBuffer();
            Charset responseCharset = CHARSET;
            MediaType mediaType3 = responseBody.contentType();
            if (mediaType3 != null) {
                Charset charset3 = mediaType3.charset(CHARSET);
                Intrinsics.checkNotNull(charset3);
                responseCharset = charset3;
				bodyLog3 += (StringDecoder.decode("") + mediaType3);
            } else {
				bodyLog3 += StringDecoder.decode("");
            }

            BinaryChecker.Companion checker = BinaryChecker.Companion;
            if (!checker.isBinary(bodyBuffer)) {
                bodyLog3 += StringDecoder.decode("") + bodyBuffer.size() + StringDecoder.decode("");
                return response;
            }

            if (length != 0L) {
                Buffer copy = bodyBuffer.clone();
                Intrinsics.checkNotNullExpressionValue(responseCharset, StringDecoder.decode(""));
				
                String res = copy.readString(responseCharset);
                return response;
            }
        }

        return response;
    }

	static {
		StringDecoder.decode("");
		new Companion(null);
		CHARSET = Charset.forName(StringDecoder.decode(""));
	}

	public static final class Companion {
		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
