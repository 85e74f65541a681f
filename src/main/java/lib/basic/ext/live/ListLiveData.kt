package lib.basic.ext.live

class ListLiveData<T> : Live<MutableList<T>>()
