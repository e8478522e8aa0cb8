// Stand-in for the Vungle ad config handed to playAd: it holds nothing, since the project sets no option.
package com.vungle.publisher;

public class VungleAdConfig {}
