/*
 * Combines several u789 pending results into one, whose u780 result carries a status and every
 * child. The constructor stores each child at its list index, sets the remaining count ޏ to the
 * list size, and gives each child, via ހ, a u794 bound to this batch. The public static accessors
 * let other code read and update the lock, count, flags and array.
 */
package com.google.android.gms.common.api;

import androidx.annotation.u7a1;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

public final class u620 extends BasePendingResult<u780> {
    private final Object ޓ = new Object();
    private int ޏ;
    private boolean ސ;
    private boolean ޑ;
    private final u789<?>[] ޒ;

    public u620(List<u789<?>> pendingResults, u786 apiClient, u795 marker) {
        super(apiClient);
        this.ޏ = pendingResults.size();
        this.ޒ = new u789[this.ޏ];
        // An empty list registers no u794 on any child, so ؠ is called at once with a u780 built
        // from Status.ޑ and the empty array.
        if (pendingResults.isEmpty()){
            ؠ(new u780(Status.ޑ, this.ޒ));
        }

        int i = 0;
        while (i < pendingResults.size()) {
            u789 pendingResult = pendingResults.get(i);
            this.ޒ[i] = pendingResult;
            pendingResult.ހ(new u794(this));
            i++;
        }
    }

    @Override
    public void ރ() {
        super.ރ();
        for (u789 pendingResult : ޒ) {
            pendingResult.ރ();
        }
    }

    @Override
    @u7a1
    public u780 ވ(@u7a1 Status status) {
        return new u780(status, ޒ);
    }

    public static int ޕ(u620 batchPendingResult) {
        return batchPendingResult.ޏ;
    }

    public static Object ޖ(u620 batchPendingResult) {
        return batchPendingResult.ޓ;
    }

    public static boolean ޛ(u620 batchPendingResult) {
        return batchPendingResult.ސ;
    }

    public static boolean ޜ(u620 batchPendingResult) {
        return batchPendingResult.ޑ;
    }

    public static u789[] ޝ(u620 batchPendingResult) {
        return batchPendingResult.ޒ;
    }

    /**
     * The boolean argument is ignored, so the flag can only be set to true; the same holds for ޘ.
     */
    public static void ޗ(u620 batchPendingResult, boolean z) {
        batchPendingResult.ސ = true;
    }

    public static void ޘ(u620 batchPendingResult, boolean z) {
        batchPendingResult.ޑ = true;
    }

    public static void ޙ(u620 batchPendingResult, int i) {
        batchPendingResult.ޏ = i;
    }

    // Runs only the base cancel, without cancelling each pending result again.
    public static void ޚ(u620 batchPendingResult) {
        batchPendingResult.superCancel();
    }

    private void superCancel() {
        super.ރ();
    }

    public static final class u58f {
        private List<u789<?>> ֏ = new ArrayList<>();
        private u786 ؠ;

        public u58f(@u7a1 u786 client) {
            this.ؠ = client;
        }

        /**
         * The token holds the list size before the add, so three adds yield indexes 0, 1 and 2,
         * matching the array slots the constructor fills.
         */
        @u7a1
        public <R extends u78e> u781<R> ֏(@u7a1 u789<R> pendingResult) {
            u781<R> token = new u781<R>(this.֏.size());
            this.֏.add(pendingResult);
            return token;
        }

        /**
         * The constructor copies the list into its own array, so results added after this call are
         * not part of the built batch.
         */
        @u7a1
        public u620 ؠ() {
            return new u620(֏, ؠ, null);
        }
    }
}
