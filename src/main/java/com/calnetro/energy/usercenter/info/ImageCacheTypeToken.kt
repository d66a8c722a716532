/*
 * Type token for a string-to-string map, used to read the avatar cache.
 */
package com.calnetro.energy.usercenter.info

import com.google.gson.reflect.TypeToken

class ImageCacheTypeToken : TypeToken<HashMap<String?, String?>>() {
}
