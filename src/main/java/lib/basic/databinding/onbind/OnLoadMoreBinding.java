package lib.basic.databinding.onbind;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lib.basic.ui.view.list.delegate.LoadMore;
import lib.basic.ui.view.list.swipe.ScrollableView;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001BA\u0012:\u0010\u0002\u001a6\u0012\u0017\u0012\u0015\u0012\u0002\b\u00030\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0003\u00a2\u0006\u0002\u0010\u000bRE\u0010\u0002\u001a6\u0012\u0017\u0012\u0015\u0012\u0002\b\u00030\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0013\u0012\u00110\b\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006\u000e", d2 = {"Llib/basic/databinding/onbind/OnLoadMoreBinding;",
        "", "block", "Lkotlin/Function2;", "Llib/basic/ui/view/list/swipe/ScrollableView;", "Lkotlin/ParameterName;",
        "name", "view", "Llib/basic/ui/view/list/delegate/LoadMore$State;", "state", "",
        "(Lkotlin/jvm/functions/Function2;)V", "getBlock", "()Lkotlin/jvm/functions/Function2;", "money_basic_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class OnLoadMoreBinding {

    @NotNull
    private final Function2<ScrollableView, LoadMore.LoadMoreState, Unit> block;

    public OnLoadMoreBinding(@NotNull Function2<? super ScrollableView, ? super LoadMore.LoadMoreState, Unit> block) {
        this.block = (Function2) block;
    }

    @NotNull
    public final Function2<ScrollableView, LoadMore.LoadMoreState, Unit> getBlock() {
        return this.block;
    }
}
