package lib.basic.ext.live

class NLive<T>(value: T?) : Live<T>(value)
