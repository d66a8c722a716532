// Stand-in for OkPermission's PermissionRequestRouter (kelinZhou/OkPermission, not served): the host that routes permission requests.
package com.kelin.okpermission.router

interface PermissionRequestRouter
