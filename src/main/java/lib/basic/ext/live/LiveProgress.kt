package lib.basic.ext.live

/**
 * A list that grows page by page; each load either replaces it or appends to it.
 */
class LiveProgress<T> : LiveResult<List<T>> {
    constructor() : super()
    constructor(value: List<T>?) : super(value)
}
