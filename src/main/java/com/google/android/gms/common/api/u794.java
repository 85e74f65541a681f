/*
 * Counts down statuses for a u620 batch and completes the batch when the count reaches zero. Each
 * step runs while holding the object from u620.ޖ, so concurrent calls cannot lose a decrement;
 * once ބ() is true, further statuses are ignored.
 */
package com.google.android.gms.common.api;

public final class u794 implements u789.u58f
{
    public final u620 ֏;

    public u794(final u620 batchPendingResult) {
        this.֏ = batchPendingResult;
    }

    @Override
    public final void ֏(final Status status) {
        final Object lock = u620.ޖ(this.֏);
        synchronized (lock) {
            if (this.֏.ބ()) {
                return;
            }
            if (status.ˮ()) {
                u620.ޘ(this.֏, true);
            }
            else if (!status.ˣ()) {
                u620.ޗ(this.֏, true);
            }
            final u620 batchPendingResult = this.֏;
            u620.ޙ(batchPendingResult, u620.ޕ(batchPendingResult) - 1);
            // The last pending status completes the whole batch
            if (u620.ޕ(this.֏) == 0) {
                // At zero, a true ޜ hands off to ޚ instead of building a result; otherwise ޛ
                // chooses between a Status with code 13 and Status.ޑ.
                if (u620.ޜ(this.֏)) {
                    u620.ޚ(this.֏);
                    return;
                }
                Status batchStatus;
                if (u620.ޛ(this.֏)) {
                    batchStatus = new Status(13);
                }
                else {
                    batchStatus = Status.ޑ;
                }
                this.֏.ؠ(new u780(batchStatus, u620.ޝ(this.֏)));
            }
        }
    }
}
