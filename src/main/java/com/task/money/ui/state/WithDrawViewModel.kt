/*
 * Holds the state behind a withdrawal screen: it builds colored prompt text from a PanicBean,
 * computes a remaining-quota percentage, submits withdrawals or carrier checks, and loads the page
 * data. Page data flows from the repository through two map steps into the page LiveResult. Both
 * submit calls handle results the same way. A response code of "400" sets limitReached; any other
 * code is stored in errorCode and clears loading. Both submit calls also reset the static
 * WithdrawFragment.panicSelected flag, which the fragment and this model share.
 */
package com.task.money.ui.state

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.moneychalo.chalo.R
import com.task.money.data.bean.withdraw.PanicBean
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.domain.request.WithdrawRequest
import com.task.money.ui.frag.WithdrawFragment
import com.task.money.utils.formatRounded
import kotlinx.coroutines.flow.map
import lib.basic.AppGlobals
import lib.basic.ext.bindLive
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult
import lib.basic.ext.toNetResult
import lib.basic.data.binder.launchIn
import lib.basic.data.binder.onLoadState

class WithDrawViewModel : ViewModel() {
    companion object {
        /**
         * withdrawType is compared against these two constants, and threshold starts at the large
         * one.
         */
        private const val LARGE_WITHDRAW_TYPE = 90000
        private const val SMALL_WITHDRAW_TYPE = 10000
    }

    private val withdrawRepository = WithdrawRequest()

    /**
     * Concatenates prefix, highlight and suffix, then colors only the highlight range; for
     * example, an 8-character prefix with highlight " 3" colors indices 8 to 10.
     * SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the highlight also takes the color.
     */
    private fun buildHighlightedText(
        prefix: String,
        highlight: String,
        suffix: String? = null,
        isHighlight: Boolean = false
    ): SpannableString {
        // A null suffix becomes empty, so the text never contains the word null.
        val suffixStr = suffix ?: ""
        val fullText = prefix + highlight + suffixStr
        val spannable = SpannableString(fullText)
        val color = if (isHighlight) {
            ContextCompat.getColor(
                AppGlobals.getAppContext(),
                R.color.theme_color
            )
        } else {
            ContextCompat.getColor(
                AppGlobals.getAppContext(),
                R.color.theme_color
            )
        }
        val startIndex = prefix.length
        val endIndex = startIndex + highlight.length
        spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * Chooses one of four outputs. A null bean gives empty text. A limited bean shows the rounded
     * amount followed by the tomorrow string. A bean with zero remaining shows the quota.
     * Otherwise the text shows the remaining count.
     */
    fun buildRemainText(bean: PanicBean?, context: Context): SpannableString {
        return when {
            bean == null -> SpannableString("")
            bean.isLimited() -> buildHighlightedText(
                prefix = context.getString(R.string.can_withdraw),
                highlight = " ${formatRounded(bean.amount)}",
                suffix = " ${context.getString(R.string.tomorrow)}"
            )

            // This branch puts the space in the prefix, while the else branch puts it inside the
            // highlight, so only the quota digits are colored here.
            bean.remainCount == 0 -> buildHighlightedText(
                prefix = context.getString(R.string.withdrawal_quantity) + " ",
                highlight = bean.quota.toString(),
                isHighlight = true
            )

            else -> buildHighlightedText(
                prefix = context.getString(R.string.withdrawal_quantity),
                highlight = " ${bean.remainCount}"
            )
        }
    }

    fun isLargeType() = withdrawType == LARGE_WITHDRAW_TYPE

    fun isSmallType() = withdrawType == SMALL_WITHDRAW_TYPE

    var errorCode = 0

    val limitReached = BooleanLiveData()

    /**
     * Returns remaining over quota as a truncated percentage; remainCount 3 with quota 8 gives
     * 0.375 × 100 = 37.5, which becomes 37. A null bean or zero remaining gives 0 before any
     * division.
     */
    fun calculateProgress(bean: PanicBean?): Int {
        return when {
            bean == null -> 0
            bean.remainCount == 0 -> 0
            else -> ((bean.remainCount!!.toFloat() / bean.quota!!) * 100).toInt()
        }
    }

    fun submitWithdraw(
        mobile: String,
        accountId: String,
        type: String,
        amountId: String,
        panic: Boolean = false
    ) = withdrawRepository.applyWithdraw(mobile, accountId, type, amountId).toNetResult()
        .onNetResult {
            // The code is compared as a string first and only parsed with toInt when it is not
            // "400".
            if (it.code != "400") {
                errorCode = it.code.toInt()
                loading.value = false
            } else limitReached.value = true
            // Runs after every net result, whichever branch was taken.
            WithdrawFragment.panicSelected = false
        }
        .onLoadState {
            // loading turns true only on a SUCCESS load state, and tipVisible is set only when the
            // caller passed panic = true.
            if (it == LiveResult.LoadState.SUCCESS) {
                if (panic) tipVisible.value = true
                loading.value = true
            }
            WithdrawFragment.panicSelected = false
        }
        .launchIn(viewModelScope)

    /**
     * Follows the same result and load-state handling as submitWithdraw, but calls
     * checkWithdrawable with a single carrier string.
     */
    fun submitCarrier(carrier: String, panic: Boolean = false) =
        withdrawRepository.checkWithdrawable(carrier).toNetResult()
            .onNetResult {
                if (it.code != "400") {
                    errorCode = it.code.toInt()
                    loading.value = false
                } else limitReached.value = true
                WithdrawFragment.panicSelected = false
            }
            .onLoadState {
                if (it == LiveResult.LoadState.SUCCESS) {
                    if (panic) tipVisible.value = true
                    loading.value = true
                }
                WithdrawFragment.panicSelected = false
            }
            .launchIn(viewModelScope)

    val loading = BooleanLiveData()

    val page = LiveResult<WithDrawPage>()

    val quota = LiveResult<Int>()

    val carrier = LiveResult<WithDrawPage.Carrier>()

    val listItems = LiveResult<List<WithDrawPage.ListItem>>()

    val threshold = LiveResult(LARGE_WITHDRAW_TYPE)

    val tipVisible = BooleanLiveData()

    /**
     * Mutable and read by isLargeType and isSmallType, so changing it changes which type check
     * passes.
     */
    var withdrawType = LARGE_WITHDRAW_TYPE

    /**
     * The first map marks every item that has a type-3 condition: it sets that condition's
     * progress to 1/1 and sets gpTip. The second map then removes those conditions. Observers of
     * page therefore see only the gpTip flag, with no type-3 entries left.
     */
    fun loadPage() = bindLive(
        withdrawRepository.getWithdrawPage().map { value ->
            // 1. 处理 amountList
            value.amountList?.forEach { amountItem ->
                amountItem.conditions?.forEach { condition ->
                    if (condition.type == 3) {
                        condition.currProgress = 1
                        condition.totalProgress = 1
                        amountItem.gpTip = true
                    }
                }
            }
            // 2. 处理 phoneList
            value.phoneList?.forEach { phoneItem ->
                phoneItem.conditions?.forEach { condition ->
                    if (condition.type == 3) {
                        condition.currProgress = 1
                        condition.totalProgress = 1
                        phoneItem.gpTip = true
                    }
                }
            }
            // Returns the same object it mutated in place rather than a copy.
            value
        }.map { page ->
            // 遍历 amountList
            page.amountList?.forEach { amountItem ->
                // 使用迭代器删除 type 为 3 的 Condition
                val iterator =
                    amountItem.conditions?.iterator() as MutableIterator<WithDrawPage.Condition>? // 使用 ?.iterator() 以允许 null 列表
                // 检查 iterator 是否有效，如果不为 null，则持续循环进行删除
                while (iterator?.hasNext() == true) {
                    val next = iterator.next() // 获取下一个 Condition 对象
                    if (next.type == 3) {
                        iterator.remove() // 安全删除
                    }
                }
            }

            // 遍历 phoneList
            page.phoneList?.forEach { phoneItem ->
                // 使用迭代器删除 type 为 3 的 Condition
                val iterator =
                    phoneItem.conditions?.iterator() as MutableIterator<WithDrawPage.Condition>? // 使用 ?.iterator() 以允许 null 列表
                // 检查 iterator 是否有效，如果不为 null，则持续循环进行删除
                while (iterator?.hasNext() == true) {
                    val next = iterator.next() // 获取下一个 Condition 对象
                    if (next.type == 3) {
                        iterator.remove() // 安全删除
                    }
                }
            }
            // The items' condition lists were edited in place, so page is the same instance the
            // first map received.
            page
        },
        page
    ).launchIn(viewModelScope)
}
