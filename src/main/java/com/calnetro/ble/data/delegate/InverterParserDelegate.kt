package com.calnetro.ble.data.delegate

import com.calnetro.ble.data.interf.ParseInterface

/**
 * description：Parser 代理类，用于分离功能模块
 *               ParseInterface 的 parse 函数完全由 parseInterface 来执行
 */
class InverterParserDelegate(parseInterface: ParseInterface) : ParseInterface by parseInterface {

}
