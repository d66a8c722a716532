package com.calnetro.ble.data.delegate

import com.calnetro.ble.data.interf.InverterCmdInterface

/**
 * description：Cmd 代理类，用于分离功能模块
 *               InverterCmdInterface 的方法，最终都交给 inverterCmdInterface 去执行
 */
class InverterCmdDelegate(inverterCmdInterface: InverterCmdInterface):InverterCmdInterface by inverterCmdInterface {
}
