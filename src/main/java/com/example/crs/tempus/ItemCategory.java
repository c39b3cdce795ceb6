/*
 * Four row kinds; their ordinals 0 to 3 serve as type codes.
 */
package com.example.crs.tempus;

public enum ItemCategory
{
    IMAGE, VIDEO, PROFILE, PROJECT;
}
