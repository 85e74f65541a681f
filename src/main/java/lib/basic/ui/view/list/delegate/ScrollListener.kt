package lib.basic.ui.view.list.delegate

import androidx.recyclerview.widget.RecyclerView

typealias ScrollListener = RecyclerView.OnScrollListener
