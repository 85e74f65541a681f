package lib.basic.ext;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Metadata;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003", d2 = {"readString",
        "", "Ljava/io/InputStream;", "money_basic_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class StreamKt {
    @NotNull
    public static final String readString(@NotNull InputStream $this$readString) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        String result = null;
        try {
            String text;
            try {
                if ($this$readString.available() == 0) {
                    // 8192 is Kotlin's default copy buffer size
                    ByteStreamsKt.copyTo($this$readString, output, 8192);
                    byte[] byteArray = output.toByteArray();
                    text = StringsKt.replace(new String(byteArray, Charsets.UTF_8), "\n", "", false);
                } else {
                    ByteStreamsKt.copyTo($this$readString, output, 8192);
                    byte[] bArr = output.toByteArray();
                    text = StringsKt.replace(new String(bArr, Charsets.UTF_8), "\n", "", false);
                }
            } catch (Throwable th) {
                // close the output while keeping the original failure
                CloseableKt.closeFinally(output, th);
                throw th;
            }
            CloseableKt.closeFinally(output, null);
            result = text;
        } catch (Throwable th) {
            Log.e("safeUse", String.valueOf(th.getMessage()));
        }
        return result == null ? "" : result;
    }
}
