package lib.basic.ext;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u001b\u0010\u0002\u001a\u00020\u0003\"\u0004\b\0\u0010\u00042\u0006\u0010\u0005\u001a\u0002H\u0004H&\u00a2\u0006\u0002\u0010\u0006\u00a8\u0006\u0007", d2 = {"Llib/basic/ext/Process;",
        "", "execute", "", "T", "t", "(Ljava/lang/Object;)V", "money_basic_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface Executor2 {
    <T> void execute(T t);
}
