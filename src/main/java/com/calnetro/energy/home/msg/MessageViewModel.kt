/*
 * Runs the message screen's requests through ProfilesRepository, each one inside launchNet, and
 * publishes each result on its own UnPeekLiveData field. Each method builds its arguments, calls
 * the repository and assigns the returned BaseResult to its matching field. The methods share no
 * state, so they can be called in any order.
 */
package com.calnetro.energy.home.msg

import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.home.repository.ProfilesRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.MessagePageModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class MessageViewModel constructor(val repository: ProfilesRepository) : BaseViewModel() {

    /**
     * Each call replaces the previous value, so a second page does not append to the first.
     */
    var mGetMessageListMD: UnPeekLiveData<BaseResult<MessagePageModel>> =
        UnPeekLiveData()

    fun getMessageList(
        pageNum: Int,
        pageSize: Int,
        status: Int? = null,
        title: String? = null,
        type: String? = null,
        queryTime: Long? = null
    ) {
        launchNet {

            // Optional filters are only sent when given
            val map = mutableMapOf<String, String>()
            // Every value is sent as a string: pageNum 2 and pageSize 20 become "2" and "20".
            map["pageNum"] = pageNum.toString()
            map["pageSize"] = pageSize.toString()
            status?.let {
                map["status"] = it.toString()
            }
            title?.let {
                map["title"] = it
            }
            type?.let {
                map["type"] = it
            }
            queryTime?.let {
                map["queryTime"] = it.toString()
            }


            // A filter that is not set is absent from the map rather than sent as empty.
            mGetMessageListMD.value = repository.getMessageList(
                map
            )
        }
    }


    var mSetAllReadMD: UnPeekLiveData<BaseResult<Boolean>> =
        UnPeekLiveData()
    fun setAllRead() {
        launchNet {

            mSetAllReadMD.value = repository.setAllRead()
        }
    }



    var mGetHasUnReadMD: UnPeekLiveData<BaseResult<Boolean>> =
        UnPeekLiveData()
    fun getHasUnRead() {
        launchNet {

            mGetHasUnReadMD.value = repository.getHasUnRead()
        }
    }

    var mDeleteMessageListMD: UnPeekLiveData<BaseResult<Boolean>> =
        UnPeekLiveData()
    /**
     * The ids are passed to the repository unchanged, and an empty list is still sent.
     */
    fun deleteMessageList(ids: List<String>) {
        launchNet {

            mDeleteMessageListMD.value = repository.deleteMessageList(ids)
        }
    }
}
