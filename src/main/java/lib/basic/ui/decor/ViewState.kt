package lib.basic.ui.decor

enum class ViewState { NORMAL, LOADING, ERROR }
