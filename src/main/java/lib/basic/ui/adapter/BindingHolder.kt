package lib.basic.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
