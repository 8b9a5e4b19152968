package com.meltarel.dongenganakbergambar;

/**
 * One story of the catalogue: its cover image in the assets, its title and its page folder.
 */
public class CatItem {
    public int Id;
    public String Image;
    public String Name;
    public String Folder;

    public CatItem(int Id, String Image, String Name, String Folder) {
        this.Id = Id;
        this.Image = Image;
        this.Name = Name;
        this.Folder = Folder;
    }
}
