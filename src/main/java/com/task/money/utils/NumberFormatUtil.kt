/*
 * String helpers for amounts written with "." as the digit-group separator, so decimals are cut at
 * the first "." and separators are removed by deleting every ".".
 */
package com.task.money.utils

object NumberFormatUtil{

    // 去掉小数点及其后的部分
    fun removeDecimals(text: String):String{
        return if (text.contains(".")){
            text.substring(0, text.indexOf("."))
        }else{
            text
        }
    }

    // 如果整数文本不含.00，则尝试添加.00
    fun addDecimalZeros(text: String):String{
        // An empty string passes the digit check and becomes ".00".
        return if (isAllDigits(text)){
            "$text.00"
        }else{
            text
        }
    }

    // 每三位数字插入 “.”
    fun addThousandsSeparators(text: String):String{
        val outLine = StringBuffer(text)
        var offset = 1;
        if (text.length > 3) {
            var index = text.length
            while (index > 3){
                // Positions come from the original length, so right-to-left inserts don't shift
                // later ones: "1234567" gets "." at 4, then at 1, giving "1.234.567".
                outLine.insert(text.length-(offset*3),".")
                offset++
                index -= 3
            }
        }
        return outLine.toString()
    }

    // 是否有两位小数
    fun hasTwoDecimalPlaces(text: String): Boolean{
        // E.g. "1.50" has length 4 and its last "." at index 1, so it counts.
        return text.length > 3 && (text.lastIndexOf(".") == (text.length-3))
    }

    // 过滤掉文本中的数字分隔符 '.'
    fun removeThousandsSeparators(text: String):String{
        return text.replace(".","")
    }

    // 检查字符串是否只包含数字
    private fun isAllDigits(string: String): Boolean{
        for (ch in string){
            if (!ch.isDigit()){
                return false
            }
        }
        return true
    }
}
