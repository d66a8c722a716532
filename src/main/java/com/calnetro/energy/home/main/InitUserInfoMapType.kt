/*
 * Gson type token that keeps the HashMap<String, String> type for deserializing.
 */
package com.calnetro.energy.home.main

import com.google.gson.reflect.TypeToken

class InitUserInfoMapType : TypeToken<HashMap<String, String>>()
