package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.task.money.data.bean.GameList
import com.task.money.data.repository.GameListRepository
import lib.basic.ext.collectInto
import lib.basic.ext.live.LiveResult

class GameListViewModel : ViewModel() {

    private val gameRepository by lazy { GameListRepository() }

    val gameListLive = LiveResult<GameList>()

    /**
     * Each call starts a new collection in viewModelScope, cancelled when the view model is
     * cleared.
     */
    fun loadGameList(id: String) = gameRepository.getGames(id)
        .collectInto(gameListLive)
        .bindIn(viewModelScope)

}
