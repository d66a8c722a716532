/*
 * Builds view-model factories, each wrapped around a repository that is obtained through its
 * class's getInstance with a network source from that source's own getInstance. The warrant-info,
 * feedback and message factories take the profiles repository, while the settings, home main and
 * statistic factories take the plant repository. Each public call constructs a new factory object.
 */
package com.calnetro.energy.home.repository

import com.calnetro.network.manager.PlantNetworkSource
import com.calnetro.network.manager.ProfilesNetSource

object InjectorUtil {
    private fun getFeedbackRepository(): ProfilesRepository {
        return ProfilesRepository.getInstance(ProfilesNetSource.getInstance())
    }

    private fun getPlantRepository(): PlantRepository {
        return PlantRepository.getInstance(PlantNetworkSource.getInstance())
    }

    /**
     * Returns a factory, not a repository, backed by the same profiles repository as the feedback
     * and message factories.
     */
    fun getWarrantInfoRepository(): WarrantInfoFactory {
        return WarrantInfoFactory(getFeedbackRepository())
    }

    fun getFeedbackFactory(): FeedbackFactory {
        return FeedbackFactory(getFeedbackRepository())
    }

    fun getSettingFactory(): SettingFactory {
        return SettingFactory(getPlantRepository())
    }

    fun getMessageFactory(): MessageFactory {
        return MessageFactory(getFeedbackRepository())
    }

    fun getHomeMainFactory(): HomeMainFactory {
        return HomeMainFactory(getPlantRepository())
    }

    fun getStatisticFactory(): StatisticFactory {
        return StatisticFactory(getPlantRepository())
    }
}
