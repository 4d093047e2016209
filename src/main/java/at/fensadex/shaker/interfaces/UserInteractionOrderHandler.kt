/*
 * Contract pairing a Boolean property, handleUserInteractionOrder, with a callback that receives a
 * UserInteractionOrder.
 */
package at.fensadex.shaker.interfaces

import com.peldelio.lotterysupportlibrary.platformservice.entities.UserInteractionOrder

interface UserInteractionOrderHandler {
    val handleUserInteractionOrder: Boolean

    fun handleUserInteraction(userInteractionOrder: UserInteractionOrder)
}
