/*
 * A data-free ChatScreenState; as an object, every use shares one instance.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

object BackAfterSubscribed : ChatScreenState
