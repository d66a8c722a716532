/*
 * Gives the AWS client the same credentials object on every request, fixed at construction.
 */
package com.calnetro.energy.home.feedback

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider

/**
 * Hands the temporary storage credentials the backend issued for one feedback upload to the AWS
 * client; they are not refreshed (a new upload asks the backend again).
 */
class AWSStaticCredentialsProvider(private val credentials: AWSCredentials) : AWSCredentialsProvider {
    override fun getCredentials(): AWSCredentials = credentials

    /**
     * Does nothing, so replacing the credentials requires a new provider.
     */
    override fun refresh() {}
}
