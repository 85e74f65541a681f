package com.task.money.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.moneychalo.chalo.R
import com.task.money.constants.SessionState
import com.task.money.databinding.ActivityGameListBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.adapter.GameItemAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.GameListViewModel
import com.task.money.utils.LocaleUtils
import com.task.money.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.ToastUtil
import java.lang.ref.WeakReference

class GameListActivity : BaseActivity() {

    private var binding: ActivityGameListBinding? = null

    fun getType(): String? {
        return type
    }

    private var type: String? = ""

    val viewModel: GameListViewModel by lazy { getActivityViewModel(GameListViewModel::class.java) }

    val adapter: GameItemAdapter by lazy { GameItemAdapter(this) }

    companion object {
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, GameListActivity::class.java)
            if (bundle != null) {
                // This replaces every existing extra. Without a bundle no "type" is set, so
                // nothing loads and item clicks only show the toast.
                intent.replaceExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Diamond pages are tracked as "diamonds" and any other type as an empty name, but the raw
         * type is still passed to the activity. Assigning the flags replaces any others; NEW_TASK
         * is needed when the context is not an Activity.
         */
        fun startWithType(context: Context, type: String, placement: String? = null, newTask: Boolean = false) {
            TaskEventTracker.trackGamePageShow(
                when (type) {
                    "coin" -> {
                        "coin"
                    }

                    "diamond" -> {
                        "diamonds"
                    }

                    else -> {
                        ""
                    }
                }, placement,
            )

            val intent = Intent(context, GameListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("placement", placement)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getDataBindingConfig(): ArchConfig {
        LocaleUtils.refreshLocale(this)
        // binding variable ids for the view model and the activity
        return ArchConfig(R.layout.activity_game_list, 6, viewModel)
            .addParam(5, this)
    }

    override fun initParam() {
        binding = dataBinding as? ActivityGameListBinding
        val extras = intent.extras
        // This overwrites the initial empty string and can leave type null.
        type = extras?.getString("type")
    }

    var jobRef: WeakReference<Job>? = null

    override fun onInit() {
        viewModel.gameListLive.observeValue(this) {
            LogUtil.log("hdl","-- gamelist $it")
            // A non-numeric timeRefresh schedules no refresh. The value is in seconds, so 100
            // becomes 100000 ms.
            val refreshTime = it.timeRefresh.toLongOrNull() ?: return@observeValue
            val timeLeft = System.currentTimeMillis() - refreshTime * 1000

            // A refresh is scheduled only for a positive delay. Any pending refresh is cancelled
            // first so at most one is queued.
            if(timeLeft > 0)  {
                jobRef?.get()?.cancel()
                jobRef?.clear()
                // The refresh runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                val job = viewModel.viewModelScope.launch {
                    delay(timeLeft)
                    refreshGameList()
                }
                jobRef = WeakReference(job)
            }
        }

        SessionState.gameReward.observeValue(this) {
            // The title shows the reward matching the page type and is blank for any other type.
            binding?.tvTitle?.text = when (type) {
                "coin" -> {
                    it.coin.toString()
                }

                "diamond" -> {
                    it.diamond.toString()
                }

                else -> {
                    ""
                }
            }
        }
    }

    val backClick = ClickBindingFactory.create {
        finish()
    }

    fun onItemClick(position: Int) {
        // An unknown type gives no list, which shows the toast instead of opening a game.
        val game = (if(type == "coin") viewModel.gameListLive.value?.games?.coinList
                    else if(type == "diamond") viewModel.gameListLive.value?.games?.diamondList
                    else null
                )?.get(position)

        if(game != null) {
            // Games that cannot be played are ignored without tracking.
            if(!game.canPlay) return
            TaskEventTracker.trackGamePageClick(game.id)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", game.url)
            intent.putExtra("title", game.name)
            startActivity(intent)
        } else {
            ToastUtil.showToastLong("Please later in the resource to load")
        }

    }


    override fun onResume() {
        super.onResume()
        // The list reloads every time the screen returns to the foreground.
        refreshGameList()
    }


    private fun refreshGameList() {
        LogUtil.log("hdl","refreshGameList $type")
        type?.let {
            viewModel.loadGameList(it)
        }
    }

}
