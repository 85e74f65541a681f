package lib.basic.utils

import android.content.Context

interface DpComputer

class DefaultDpComputerImpl : DpComputer

class ContextDpComputerImpl(context: Context) : DpComputer
