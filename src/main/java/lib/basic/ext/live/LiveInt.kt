/*
 * Gives a nullable Int held by Live a set of arithmetic operators. The binary operators read the
 * current value, treating null as 0, and return a plain number without changing any state. Each
 * compound assignment builds on them and writes the result back into value. The Float and Double
 * assignments truncate toward zero, so a value of 7 after timesAssign(1.5) becomes 10.
 */
package lib.basic.ext.live

class LiveInt(default: Int? = null): Live<Int>(default) {
    /**
     * Because a null value reads as 0, += 3 on an empty LiveInt stores 3.
     */
    operator fun plusAssign(that: Int) { value = this + that }
    operator fun minusAssign(that: Int) { value = this - that }
    operator fun timesAssign(that: Int) { value = this * that }
    /**
     * Integer division truncates, so 7 /= 2 stores 3, and a zero divisor throws
     * ArithmeticException.
     */
    operator fun divAssign(that: Int) { value = this / that }

    operator fun plusAssign(that: Float) { value = (this + that).toInt() }
    operator fun minusAssign(that: Float) { value = (this - that).toInt() }
    operator fun timesAssign(that: Float) { value = (this * that).toInt() }
    /**
     * Dividing by 0f gives Infinity, which toInt clamps to Int.MAX_VALUE instead of throwing.
     */
    operator fun divAssign(that: Float) { value = (this / that).toInt() }

    operator fun plusAssign(that: Double) { value = (this + that).toInt() }
    operator fun minusAssign(that: Double) { value = (this - that).toInt() }
    operator fun timesAssign(that: Double) { value = (this * that).toInt() }
    operator fun divAssign(that: Double) { value = (this / that).toInt() }

    operator fun plus(that: Int)      =    requireValue() +  that
    operator fun minus(that: Int)     =    requireValue() -  that
    operator fun times(that: Int)     =    requireValue()   * that
    operator fun div(that: Int)       =    requireValue()   / that
    /**
     * Unlike the arithmetic operators, this does not read null as 0: an unset value compares as
     * less than any number, so value < 5 is true.
     */
    operator fun compareTo(that: Int) = value?.compareTo(that) ?: -1

    /**
     * The Long, Float and Double overloads widen the result to the operand's type and never write
     * it back.
     */
    operator fun plus(that: Long)      =    requireValue() +  that
    operator fun minus(that: Long)     =    requireValue() -  that
    operator fun times(that: Long)     =    requireValue()   * that
    operator fun div(that: Long)       =    requireValue()   / that

    operator fun plus(that: Float)      =    requireValue() +  that
    operator fun minus(that: Float)     =    requireValue() -  that
    operator fun times(that: Float)     =    requireValue()   * that
    operator fun div(that: Float)       =    requireValue()   / that

    operator fun plus(that: Double)      =    requireValue() +  that
    operator fun minus(that: Double)     =    requireValue() -  that
    operator fun times(that: Double)     =    requireValue()   * that
    operator fun div(that: Double)       =    requireValue()   / that

    /**
     * Supplies the null-as-zero rule that every operator above relies on.
     */
    override fun requireValue(): Int = value ?: 0
}
