/*
 * Backs the plant settings screen. Every method except getInviteMemberList sends one repository
 * request inside launchNet and stores the returned BaseResult in its own UnPeekLiveData for the
 * view to observe. getInviteMemberList instead runs the member and invite-history requests
 * together and merges them into MemberManageModel rows. It keeps these rows in mMemberManageList
 * and posts that same list object through mMemberManageListMD.
 */
package com.calnetro.energy.home.setting

import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantInviteMemberModel
import com.calnetro.network.data.StationMemberModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SettingViewModel(private val repository: PlantRepository) : BaseViewModel() {

    var mMemberInfoModel: MemberManageModel? = null
    var mStationModel: StationModel? = null
    var userAllPlantName = ArrayList<String>()
    var mMemberList = mutableListOf<StationMemberModel>()
    /**
     * Holds the merged member and invite rows, and mMemberManageListMD is posted this same list
     * instance.
     */
    var mMemberManageList = mutableListOf<MemberManageModel>()
    //电站成员列表与电站信息
    var mStationMemberListMD = UnPeekLiveData<BaseResult<List<StationMemberModel>>>()
    var mStationInfoMD = UnPeekLiveData<BaseResult<StationModel>>()

    //删除电站
    var deleteStationMD = UnPeekLiveData<BaseResult<String>>()

    //邀请成员
    var mInvitePlantMD = UnPeekLiveData<BaseResult<String>>()

    //邀请成员列表
    var mMemberManageListMD = UnPeekLiveData<MutableList<MemberManageModel>>()

    //删除邀请
    var mRevokeInviteMD = UnPeekLiveData<BaseResult<String>>()

    //删除用户
    var mDeletePlantMemberMD = UnPeekLiveData<BaseResult<String>>()

    //获取电站信息
    fun getStationInfo(plantId: String) {
        launchNet {
            mStationInfoMD.value = repository.getStationInfo(plantId)
        }
    }

    //获取电站成员列表
    fun getMemberList(plantId: String) {
        launchNet {
            // getInviteMemberList also calls this repository method, but there the result feeds
            // the merge instead of this LiveData.
            mStationMemberListMD.value = repository.getMemberList(plantId)
        }
    }

    //邀请成员
    fun invitePlant(plantId: String, username: String) {
        // The request body is a JSON string with exactly the keys plantId and username, built
        // before the coroutine starts.
        val params = JSONObject()
        params.put("plantId", plantId)
        params.put("username", username)
        launchNet {
            mInvitePlantMD.value = repository.invitePlant(params.toString())
        }
    }


    //删除电站
    fun deleteStation(plantId: Long) {
        // This takes plantId as a Long, while the other methods pass ids as String.
        launchNet {
            deleteStationMD.value = repository.deleteStation(plantId)
        }
    }


    //邀请成员列表
    fun getInviteMemberList(plantId: String, status: String) {
        launchNet {
            try {
                // Both requests start before either is awaited, so they run at the same time and
                // the wait is set by the slower one.
                val deferred1 = async{repository.getMemberList(plantId)}
                val deferred2 =async { repository.getHistoryInviteList(plantId, status) }
                val result = deferred1.await()
                val result2 = deferred2.await()
                val memberList = ArrayList<MemberManageModel>()
                val inviteList = ArrayList<MemberManageModel>()

                // If a result reports success but its data is null or not a list, the cast throws,
                // the catch below prints it, and nothing is posted.
                withContext(Dispatchers.Main) {

                    if (result.success){
                        (result.data as MutableList<StationMemberModel>).forEach {
                            // Only entries whose owner is exactly false become rows, so the owner
                            // and entries with a null owner are left out. Member rows keep id
                            // null, while invite rows carry the invite id.
                            if (it.owner == false ){
                                memberList.add(
                                    MemberManageModel(
                                        id = null,
                                        memberId = it.memberId,
                                        plantId = it.plantId,
                                        email = it.email,
                                        nickName = it.nickName,
                                        createTime = it.createTime,
                                        avatarUrl = it.avatarUrl
                                    )
                                )
                            }
                        }
                        mMemberManageList.reverse()
                    }
                    if (result2.success){
                        (result2.data as MutableList<PlantInviteMemberModel>).forEach {
                            // Each invite becomes a row with isShareRecord set to true, its
                            // username as email, and inviteDateTime as createTime.
                            inviteList.add(
                                MemberManageModel(
                                    id = it.id,
                                    plantId = it.plantId,
                                    memberId = it.memberId,
                                    email = it.username,
                                    isShareRecord = true,
                                    nickName = it.nickName,
                                    createTime = it.inviteDateTime,
                                    avatarUrl = it.avatarUrl
                                )
                            )
                        }
                    }
                    // Members and invites are each sorted by createTime on their own, and all
                    // members come before all invites. For example, members at times 3 and 1 plus
                    // an invite at 2 give member 1, member 3, invite 2. A failed request adds no
                    // rows.
                    mMemberManageList.addAll(memberList.sortedBy { it.createTime })
                    mMemberManageList.addAll(inviteList.sortedBy { it.createTime })
                    mMemberManageListMD.postValue(mMemberManageList)
                }
            }catch (e:Exception){
                // A failure in either request or in the merge is only printed, so
                // mMemberManageListMD keeps its previous value.
                e.printStackTrace()
            }
        }
    }



    //删除邀请
    fun revokeInvite(id: String) {
        launchNet {
            mRevokeInviteMD.value = repository.revokeInvite(id)
        }
    }


    //删除电站成员
    fun deletePlantMember(plantId: String, memberId: String) {
        launchNet {
            mDeletePlantMemberMD.value = repository.deletePlantMember(plantId, memberId)
        }
    }
}
