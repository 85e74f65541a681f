package lib.basic.data.net.model;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
   d2 = {"Llib/basic/data/net/model/ErrorDefaultCode;", "", "()V", "CONNECT", "", "CONNECT_EXCEPTION", "", "INSUFFICIENT_AMOUNT", "PARSE", "UNBIND_CARD", "money_basic_release"}
)
public final class ErrorDefaultCode {
   /** No answer came (no network, refused, timed out); callers show the no-network text for it. */
   @NotNull
   public static final String CONNECT = "400";

   /** An order refused because the user has no payout account bound yet. */
   @NotNull
   public static final String UNBIND_CARD = "4002";

   @NotNull
   public static final ErrorDefaultCode INSTANCE = new ErrorDefaultCode();

   private ErrorDefaultCode() {
   }
}
