/*
 * Plain holder for one selection: its id, description, odd value and status.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class SelectionItem(val selectionId: Int, val description: String, val odd: Int, val status: String)
