// Stand-in for OkPermission's Permission (kelinZhou/OkPermission, not served): one permission to apply for.
package com.kelin.okpermission.permission

open class Permission(val permission: String)
