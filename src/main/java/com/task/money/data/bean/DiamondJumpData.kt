package com.task.money.data.bean

/**
 * Remote config's config_game.diamondJump entry; the client reads none of its fields.
 */
class DiamondJumpData
