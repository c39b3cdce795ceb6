package com.example.crs.tempus;

/**
 * getType returns an ItemCategory ordinal that picks the renderer in ItemAdapter.
 */
public interface ItemType
{
    public int getType();
} //when creating new custom type of row you need to pass and type element enum
