package lib.basic.ext.live

class BooleanLiveData : Live<Boolean> {
    constructor() : super()
    constructor(value: Boolean?) : super(value)
}
