// Stand-in for com.bigkoo.svprogresshud.SVProgressHUD (the progress HUD library; no registry serves
// it). The app names it only as the type of an unused field, so it has no members.
package com.bigkoo.svprogresshud;

public class SVProgressHUD {
}
