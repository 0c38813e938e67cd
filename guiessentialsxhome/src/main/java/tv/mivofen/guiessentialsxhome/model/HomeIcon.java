/*
 * Mutable holder pairing a player's UUID and home name with the material ID chosen as that home's
 * icon; each field has a plain getter and setter.
 */
package tv.mivofen.guiessentialsxhome.model;

import java.util.UUID;

public class HomeIcon
{
    private UUID uuid;
    private String homeName;
    /**
     * Kept as text; nothing here checks it against real materials.
     */
    private String materialId;

    public HomeIcon(UUID uuid, String homeName, String materialId)
    {
        this.uuid = uuid;
        this.homeName = homeName;
        this.materialId = materialId;
    }

    public String getHomeName()
    {
        return homeName;
    }

    public void setHomeName(String homeName)
    {
        this.homeName = homeName;
    }

    public String getMaterialId()
    {
        return materialId;
    }

    public void setMaterialId(String materialId)
    {
        this.materialId = materialId;
    }

    public UUID getUuid()
    {
        return uuid;
    }

    public void setUuid(UUID uuid)
    {
        this.uuid = uuid;
    }
}
