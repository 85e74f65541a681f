/*
 * Fetches the game list for one platform by passing the platform string straight to the MoneyApi
 * service that ApiFactory returns, keeping no state.
 */
package com.task.money.data.repository;

import com.task.money.data.api.MoneyApi;
import com.task.money.data.bean.GameList;

import com.task.money.net.ApiFactory;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * 游戏列表仓库
 */
public final class GameListRepository extends BaseRepository {

    @NotNull
    public final Flow<GameList> getGames(@NotNull String platform) {
        return ApiFactory.getService(MoneyApi.class).getGames(platform);
    }
}
