/*
 * Sets the shared user-interface text to Italian by storing a literal, or an array of literals,
 * into every field this constructor names on the Strings class. The targets are static fields
 * reached through the class name, so building one instance changes what every reader of Strings
 * sees, and any later store to the same fields replaces these values. No assignment reads another
 * field; each right-hand side is a constant or a new array of constants. The order of the
 * statements therefore has no effect on the result, and only the act of construction matters.
 */
package fendelor.lang;

import unnamed.Strings;

/**
 * Holds no instance state; an instance matters only for what its constructor writes into Strings,
 * and nothing here keeps or returns the object afterwards.
 */
public class StringTableImpl_IT {
    /**
     * Performs only plain stores and cannot fail on input, since it takes none. String literals
     * and literal concatenations are interned constants, so a second construction stores the very
     * same String objects again. Each new String[] expression allocates a fresh array, though, so
     * a reference to an option array taken before the second construction keeps pointing at the
     * older array.
     */
    public StringTableImpl_IT() {
        // The accented letters are written directly in the source rather than as escapes, so the
        // file must be compiled with a source encoding that covers them. The product name in this
        // and later values contains a bare '@' between two words. That is the same character other
        // values place inside quotes, as in '@', so anything scanning these strings for '@' meets
        // both kinds.
        Strings.msgThe3dViewRequired = "La vista 3D è 'scimmia @ mappa Pro con 3D' richiesto.";
        Strings.msgLicenseRequired = "È necessaria una licenza per la scheda corrente.";
        // The code is a two-letter uppercase tag, while the paired name is the Italian word for
        // the language; if one of the two is changed, the other should be changed to match.
        Strings.languageCodeDe = "DE";
        Strings.languageNameGerman = "Tedesco";
        Strings.appInfoTitle = "scimmia @ mappa delle informazioni";
        // Button captions from here on are single words or short phrases; none of them carry line
        // breaks, HTML tags or '@' marks, so they can be shown as they are.
        Strings.buttonBreakOff = "Interrompere";
        Strings.buttonOk = "Ok";
        Strings.buttonYes = "Sì";
        Strings.buttonNo = "No";
        Strings.titleInformation = "Informazioni";
        Strings.titleError = "Errore";
        Strings.titleSelection = "Selezione";
        // The "\n" in the first piece splits the prompt into two display lines. The figure in the
        // parenthesis is text only, and nothing in this class ties it to a timer.
        Strings.gpsSearchPrompt =
                "Ricerca di dispositivi GPS\n" +
                        "(Circa 30 secondi)";
        Strings.gpsReaderNotFound = "GpsReader non trovato!";
        Strings.gpsReaderNotChosen = "No GpsReader scelto!";
        // The second literal ends in a colon with no trailing space, so any detail appended
        // directly after this value would follow the colon without a gap.
        Strings.gpsSearchFailed = "Ricerca di dispositivi GPS fallito!\n" +
                "errore:";
        // A two-element array with "Uno" at index 0 and "Da" at index 1. Any code that turns a
        // selection index into one of these words depends on that order. optionsDirectionMode puts
        // "Da" first, so the two arrays are not interchangeable even though they share words.
        Strings.optionsOneFrom = new String[]{"Uno", "Da"};
        Strings.buttonSubmit = "Presentare";
        // Like most prompts here, this is one literal ending in a question mark; it has no
        // placeholder and no break markup.
        Strings.confirmResetProperty = "Vuoi ripristinare questa struttura davvero?";
        Strings.changeRequiresReboot = "Questo cambiamento richiede un riavvio!";
        // The three pieces are joined with '+' between literals, which makes a constant expression
        // that the compiler folds into one string. The spaces at the ends of the first two pieces
        // and the "<br><br> " tags are all that separate the words once joined. Removing a
        // trailing space would glue two words together.
        Strings.restartNowPrompt = "L'modificata da voi impostazioni avranno validità alla " +
                "scimmia @ mappa viene riavviato. <br><br> " +
                "scimmia @ map fine adesso?";
        Strings.buttonEdit = "Modifica";
        Strings.buttonReset = "Ripristina";
        Strings.buttonExit = "Uscire";
        Strings.buttonBack = "Indietro";
        Strings.buttonClose = "Chiudere";
        // settingsTitle and propertyTitle are separate fields with different words, so screens
        // that read one are not affected by edits to the other.
        Strings.settingsTitle = "Impostazioni";
        Strings.propertyTitle = "Proprietà";
        Strings.buttonOpen = "Aprire";
        Strings.buttonRecord = "Registrazione";
        Strings.buttonClear = "Cancella";
        // The ellipsis is three plain periods after a space, not a single ellipsis character; the
        // same form recurs in the other "in progress" messages below.
        Strings.waitMessage = "Aspetta ...";
        Strings.titleImportant = "Importante";
        Strings.buttonNewFolder = "Nuova cartella";
        Strings.buttonRename = "Rinominare";
        Strings.buttonCopy = "Copiare";
        Strings.buttonCutOut = "Ritagliare";
        Strings.buttonEmbed = "Incorpora";
        Strings.buttonSend = "Invia";
        // buttonSendSecond holds the same text as buttonSend. They are still two independent
        // fields, so editing one leaves the other unchanged.
        Strings.buttonSendSecond = "Invia";
        Strings.versionStandard = "Versione standard";
        Strings.versionFull = "Versione Completa";
        Strings.titleSelectMapDirectory = "Selezionare Mappa di directory";
        Strings.titleSearchResults = "Risultati della ricerca";
        // Ends on the preposition "di" with no trailing space or colon, so on its own it reads as
        // the first half of a phrase.
        Strings.labelKeyword = "Parole chiave di";
        Strings.labelRelief = "Sollievo";
        Strings.titleCaution = "Attenzione";
        Strings.labelLists = "Elenchi";
        Strings.noteLabel = "Nota:";
        Strings.labelMemoryCard = "Scheda di memoria";
        Strings.labelDestination = "Destinazione";
        Strings.labelTargetPointIn = "Punto di arrivo in";
        Strings.labelZoom = "Zoom";
        // labelGpsConnection and tabGps both refer to GPS but are separate fields; this one
        // carries the full phrase and the tab carries only the acronym.
        Strings.labelGpsConnection = "Connessione GPS";
        Strings.labelDifficulty = "Difficoltà";
        Strings.labelArea = "Settore";
        Strings.labelSortBy = "Ordina per";
        Strings.labelOffline = "Offline";
        Strings.labelSport = "Sport";
        // msgSearchSatellite and menuSearchSatellite are set to identical text. Either can be
        // reworded without touching the other.
        Strings.msgSearchSatellite = "Cerca satellitare ...";
        Strings.labelWithPower = "con il potere";
        Strings.labelWithoutPower = "senza alimentazione";
        Strings.labelDistance = "Distanza";
        Strings.msgSearchStarted = "Cerca iniziato ...";
        Strings.msgLoadTour = "Caricare giro ...";
        Strings.msgTrackLoading = "Traccia loading ...";
        Strings.labelGoTo = "Vai";
        Strings.unitKm = "km";
        // Two literals; the first ends with a space after "desiderata", and that space is what
        // keeps the two words apart in the joined result.
        Strings.msgStoreCardsHelp = "Per memorizzare le carte, cliccate sulla freccia accanto alla scheda desiderata " +
                "e poi 'convocare carta' Seleziona";
        Strings.buttonOnlineHelp = "Guida in linea";
        // The parenthetical note sits inside the question, before the question mark, so the whole
        // value is one sentence ending in "?".
        Strings.msgDeleteUnusedCardsOnline = "Elimina non utilizzate carte ora online (Nota: Questo potrebbe richiedere del tempo)?";
        Strings.msgTop50NoOfflineStore = "Top50 schede non supportano il negozio offline.";
        Strings.msg3dNoOfflineStore = "Schede 3D non supportano offline negozio.";
        Strings.msgMapCouldNotOpen = "Mappa non può essere aperto";
        // This label and the next two begin with "/ ", so each reads as a suffix placed after
        // other text rather than as a standalone title.
        Strings.labelLicenseCard = "/ Carta di Licenza";
        Strings.labelOnlineMap = "/ Mappa online";
        Strings.labelOnline3dMap = "/ Online mappa 3D";
        Strings.labelHeight = "Altezza";
        Strings.labelSizeWorldwide = "Misura tutto il mondo";
        Strings.labelCardGroup = "Gruppo scheda";
        Strings.labelHeightData = "Dati di altezza";
        // Ends with a space and three periods, matching the ellipsis form used in the loading
        // messages.
        Strings.labelMore = "Di più ...";
        Strings.buttonShow = "Mostrare";
        Strings.labelAsDestination = "Come destinazione";
        Strings.buttonNavigateTo = "Spostarsi";
        Strings.labelHome = "Domestico";
        Strings.labelEnd = "Fine";
        Strings.labelStoreCardsPart = "Conservare le schede di parte";
        Strings.title3dSummitSeeker = "Cercatore Summit 3D";
        // The "8-movimenti" wording is plain text; no value in this class sets up a calibration
        // routine.
        Strings.msgCalibrateCompass = "Si prega di calibrare la bussola con alcuni 8-movimenti e quindi tenere il telefono in verticale!";
        Strings.labelUnlocking = "Sblocco";
        Strings.labelCustomersAlsoBought = "I clienti hanno acquistato anche:";
        Strings.labelProducts = "Prodotti";
        Strings.msgLoadingProductInfo = "Caricamento informazioni del prodotto ...";
        Strings.buttonRestore = "Ripristinare";
        Strings.buttonDetails = "Dettagli";
        // Ends with a colon and no trailing space, like the other label-with-value strings in this
        // table.
        Strings.labelLicenseValidUntil = "Licenza valida fino al:";
        Strings.labelLocationData = "I dati relativi all'ubicazione";
        Strings.labelOnlineMaps = "Mappe online";
        Strings.labelChargeCardsOnline = "Cards Online Charge";
        // labelTransaction and labelTransactions hold the same plural word, so the singular field
        // does not show a singular form in Italian.
        Strings.labelTransaction = "Transazioni";
        Strings.labelTransactions = "Transazioni";
        // Starts in lowercase, unlike its neighbour msgNotRestored, so it reads as the tail of a
        // sentence rather than as a full message.
        Strings.msgRestoredSuccessfully = "ripristinato con successo";
        Strings.msgNotRestored = "Non restaurato";
        Strings.labelDay = "Giorno";
        Strings.labelMonth = "Mese";
        Strings.labelShadowTime = "Tempo Ombra";
        Strings.labelReference = "Riferimento";
        // The "\n" at the end of the first literal breaks the message over two lines, with the
        // second starting with a capital letter.
        Strings.msgActivateGps = "Si prega nelle impostazioni di sistema\n" +
                "Attivare il GPS!";
        Strings.msgGpsPermission = "Si prega nelle impostazioni di sistema per la scimmia @ mappa utilizzando il permesso di GPS!";
        // Three literals: the first ends with "\n" and the second with a trailing space, so the
        // joined value has a line break after the first sentence and a space between the other
        // two.
        Strings.msgLocationNotDetermined =
                "La posizione non poteva essere determinata.\n" +
                        "Su iPhone / iPad, è necessario che quando si accende il GPS " +
                        "una connessione di rete è disponibile. La modalità aereo non è attivo.";
        Strings.titleExplorer = "Explorer";
        Strings.titleIssue = "Questione";
        // Contains one '@' inside quotes, in the middle of the question rather than at the end.
        Strings.msgConfirmDelete = "Voglia '@' davvero cancellare?";
        Strings.buttonCreateDirectory = "Crea directory";
        Strings.labelName = "Nome";
        // Uses "<br><br> " for its break, while msgProfileLoaded further down uses "\n". Both
        // styles live side by side in this table, and nothing here converts one into the other.
        Strings.msgFileExistsOverwrite = "File '@' esiste già! <br><br> " +
                "Sovrascrivere?";
        Strings.titleRename = "Rinominare";
        Strings.labelNewName = "Nuovo Nome";
        // The tab captions from here on are short single words or phrases, set as separate fields
        // rather than as an array, so their order here does not decide their order on screen.
        Strings.tabGenerally = "Generalmente";
        Strings.tabMaps = "Mappe";
        Strings.tabTrack = "Inseguire";
        Strings.tabGps = "GPS";
        Strings.tabCommunication = "Comunicazione";
        Strings.tabAllSettings = "Tutte le impostazioni";
        Strings.tabPlugins = "Plugins";
        Strings.tabDisplay = "Mostrare";
        Strings.buttonSaveProfile = "Salva profilo";
        Strings.buttonLoadProfile = "Carica profilo";
        Strings.labelFullScreen = "Schermo intero";
        // The "\n" separates the success notice from the restart request; the second line carries
        // the product name with its bare '@'.
        Strings.msgProfileLoaded =
                "Profilo caricato con successo!\n" +
                        "Riavviare scimmia @ mappa in modo che le nuove modifiche abbiano effetto!";
        Strings.msgProfileSaved = "Profilo salvato con successo presso:";
        // Two literals joined with "<br><br> " before the short question, the same layout as
        // restartNowPrompt.
        Strings.msgFunctionRequiresPro = "Questa funzione richiede la 'scimmia @ mappa Pro con 3D'. <br><br> " +
                "Sbloccare ora?";
        // Two "\n" breaks give three lines. The last line keeps its parenthetical closing within
        // the same literal.
        Strings.msgZoomLevelRequiresPro = "Per visualizzare questo livello di zoom è necessario\n" +
                "'Ape @ mappa Pro con 3D'\n" +
                "(Maggiori informazioni su questo di seguito www.mapmaker.example).";
        Strings.msgCardNeedsLicense = "Per questa carta avrete bisogno di una licenza.";
        Strings.titleVersionInfo = "Info Version";
        // Two literals; the first ends with "\n", so the first sentence stands on its own line.
        Strings.helpLastGpsDevice =
                "Salva l'ultimo dispositivo GPS utilizzato con successo!\n" +
                        "Se è necessario ripristinare questa struttura alla ricerca di nuovi dispositivi GPS quando si connette prossimo.";
        Strings.labelSearchGpsDevices = "Ricerca dispositivi GPS ...";
        Strings.msgGpsConnectFailed = "GPS Connect fallito";
        // The "(r)" and "(s)" markers are part of the literal text and are shown as they are.
        Strings.msgFaultyMapDescriptor = "Difettoso (r) Mapdescriptor (s) found!";
        Strings.msgNotFound = "Non trovato";
        Strings.msgNotInteger = "non è un numero intero";
        // The parenthetical question is part of the same literal, so it always appears with the
        // main message.
        Strings.msgNotNumber = "non è un numero! (Separatore decimale sbagliato?)";
        Strings.msgGpsOutsideMap = "Posizione GPS al di fuori della mappa!";
        Strings.propGpsSource = "Fonte GPS";
        Strings.helpGpsSource = "Specifica quale connessione GPS deve essere utilizzato.";
        // Two entries. optionsGpsSourceWithHge repeats these two in the same positions and adds a
        // third, so indexes 0 and 1 mean the same source in both arrays.
        Strings.optionsGpsSource = new String[]{"GPS", "Bluetooth_GPS"};
        // A three-element array whose first two elements are equal in text to optionsGpsSource;
        // only index 2 is unique to it.
        Strings.optionsGpsSourceWithHge = new String[]{"GPS", "Bluetooth_GPS", "HGE-100"};
        Strings.propScreenOrientation = "Orientamento dello schermo";
        // Three literals, each ending with a space, so the joined help text has single spaces
        // between its sentences.
        Strings.helpScreenOrientation = "Specifica se la visualizzazione in 'alto' o in formato 'Quer' è usato. " +
                "Quando 'sonda' della posizione dei telefoni cellulari è l'orientamento " +
                "regolata automaticamente.";
        // Three entries in the order "Alto", "Attraversare", "Sensore". optionHigh, optionCross
        // and optionSensor below hold the same words as separate fields, so editing the array does
        // not change those fields.
        Strings.optionsScreenOrientation = new String[]{"Alto", "Attraversare", "Sensore"};
        Strings.propAGps = "Supporto A-GPS";
        // Three literals; the help text is one paragraph with no line breaks or markup.
        Strings.helpAGps = "By A-GPS Supporta è quello di accelerare " +
                "la ricerca della posizione corrente stabilita una connessione a Internet, se disponibile. " +
                "Questo può costare a seconda del piano di servizi in determinate circostanze.";
        // Three entries, the middle one the only one with a parenthetical. The help text for the
        // navigation arrow refers to the middle option by that same wording.
        Strings.optionsCrosshair = new String[]{"Uno", "A (con mirino)", "Da"};
        Strings.propTrackNavArrow = "Traccia di navigazione freccia";
        Strings.helpTrackNavArrow = "Quando 'A' è, se si apre una traccia e la posizione corrente è vicino ai " +
                "binari, invece di mirino della 'pista di navigazione freccia' appare. " +
                "Con 'A (con mirino)' viene visualizzata anche la 'traccia di navigazione freccia'.";
        Strings.propUseCompass = "Utilizzare la bussola";
        Strings.helpUseCompass = "Se il telefono è attivo, la bussola magnetica è usata quando non si limitano " +
                "a muoversi in. Ti rendi conto che la bussola magnetica è usata quando la freccia di " +
                "direzione della bussola lampeggia in verde invece che blu.";
        Strings.propPerspectiveView = "Vista prospettica";
        // Two entries with "3D" at index 0 and "2.5D" at index 1.
        Strings.optionsPerspective = new String[]{"3D", "2.5D"};
        Strings.propMap3dCache = "Mappa della cache 3D";
        Strings.helpMap3dCache = "Il passaggio a schede 3D è molto veloce";
        // The range "(50-200)" exists only inside the label text; nothing in this class limits the
        // value the setting can take.
        Strings.propHeightFactor = "Fattore di altezza in% (50-200)";
        Strings.helpHeightFactor = "Così altezza montagna può essere modificato artificialmente";
        Strings.prop3dBeta = "3D beta";
        // Two literals; the first ends with a space after the first sentence's closing period.
        Strings.help3dBeta = "Sbloccare 3D (più debole) i telefoni cellulari. Funzione non è garantita, " +
                "può causare un crash dell'applicazione.";
        Strings.propDeleteLicensesFromPhone = "Elimina da licenze di telefonia";
        // Three literals, each ending with a space, giving a three-sentence paragraph.
        Strings.helpDeleteLicenses = "Senza attivare la carta per il tour verrà convocato " +
                "solo. È quindi possibile attivare successivamente senza scaricare di nuovo. " +
                "Una mappa dettagliata è possibile solo dopo l'attivazione.";
        Strings.propContinuousIllumination = "Illuminazione continua";
        Strings.helpContinuousIllumination = "Se 'A' è la retroilluminazione è attiva fino a apemap in primo piano. " +
                "Tuttavia, questo aumenta il consumo della batteria notevolmente.";
        // Three entries: "Da" at index 0, then the two percentages in rising order.
        Strings.optionsBacklight = new String[]{"Da", "50%", "100%"};
        Strings.propFunctionBarHeight = "Altezza della barra di funzione";
        Strings.helpFunctionBarHeight = "Specifica l'altezza dello schermo rispetto all'altezza " +
                "(1/4 o 1/3) delle barre di funzione.";
        // Two entries, the third before the quarter, while the matching help text names 1/4 before
        // 1/3. The index order is fixed by this array, not by the help wording.
        Strings.optionsFunctionBarHeight = new String[]{"Terzo", "Quartiere"};
        Strings.propCoordinateFormat = "Coordinare formato";
        // Two literals; the first ends with "di " and the sentence carries on in the second.
        Strings.helpCoordinateFormat = "Consente di impostare il formato di coordinate GPS di " +
                "default per la visualizzazione delle coordinate.";
        Strings.propHeightCorrection = "Correzione Altezza";
        // Three literals; the first two end with spaces, so the joined text has gaps where the
        // pieces meet.
        Strings.helpHeightCorrection = "Questo valore viene aggiunto al valore fornito " +
                "dalla quota GPS. " +
                "Questo permette di correggere una deviazione permanente del valore di altezza del vostro GPS.";
        Strings.propHeightSource = "Determinare i valori di altezza";
        // Four literals that quote three option names in single quotes; those quoted names are
        // text only and are not tied to any array here.
        Strings.helpHeightSource = "Determina come vengono determinati i valori di altezza. " +
                "Quando 'GPS' viene usato il valore di altezza dal GPS. Quando " +
                "'elevation model' il valore del modello altimetrico è usato. Con la " +
                "'pressione' l'importo è determinato dal altimetro barometrico.";
        Strings.propHeightFilter = "Filtro di altezza";
        // Three literals ending with spaces, forming one paragraph.
        Strings.helpHeightFilter = "Determina come vengono filtrati i valori di altezza. " +
                "Sebbene i filtri con forti valori anomali sono meglio soppressi " +
                "per piccole variazioni di altezza non saranno più registrati.";
        Strings.propTrackPointSeconds = "Track point ogni XX secondi";
        // "&quot;" is an HTML entity rather than a Java escape, so it reaches the screen as an
        // entity and relies on the widget to render it. Keep it as an entity.
        Strings.helpTrackPointSeconds = "Il punto brano successivo viene registrato almeno " +
                "in questo intervallo di tempo, " +
                "se non precedentemente nel &quot;" +
                "punto di fondo Distanza valore impostato ogni XX metri" +
                " di superamento.";
        Strings.propTrackPointMeters = "Track point ogni XX metri";
        Strings.helpTrackPointMeters = "Il punto di traccia successiva è registrata, " +
                "al più tardi, quando la differenza di distanza è raggiunto, " +
                "se non precedentemente nel &quot;" +
                "punto di traccia valore impostato ogni XX secondi" +
                "&quot; è superato.";
        // The two strings for the auto-save interval are independent of the two track-point
        // entries above and carry no entity markup.
        Strings.propAutoSaveInterval = "Intervallo di salvataggio automatico";
        Strings.helpAutoSaveInterval = "La traccia viene salvata automaticamente " +
                "una volta raggiunto il numero prestabilito di nuovi punti.";
        Strings.propTrackLengthDots = "Traccia lunghezza in punti";
        // Six literals; each piece except the last ends with a space or a punctuation mark and a
        // space, so the joined paragraph keeps its word breaks.
        Strings.helpTrackLengthDots = "Per un migliore orientamento, anche se si registra solo " +
                "nessuna traccia appare l'ultima parte del vostro movimento sulla mappa,. " +
                "In apemap viene indicato come la pista. La traccia " +
                "contiene il numero massimo di punti registrati. " +
                "Durante la registrazione dei punti di traccia per i medesimi criteri / parametri, " +
                "come il record della pista applicare.";
        Strings.propShowTrack = "Mostrare la traccia";
        // Three literals; the help refers by quoted name to the track-length property that has its
        // own label and help fields above.
        Strings.helpShowTrack = "Specifica le condizioni in cui la 'traccia' da visualizzare " +
                "(Una spiegazione del termine 'traccia', consultare la Guida " +
                "della proprietà 'lunghezza della traccia in punti'.";
        // Three entries, ordered never, only when no track, always.
        Strings.optionsShowTrack = new String[]{"Mai", "Se nessuna traccia", "Sempre"};
        Strings.propAutoPosition = "Auto Posizione";
        // The "16 secondi" is text only; no timing value is set in this class.
        Strings.helpAutoPosition = "Quando è attivo, per 16 secondi, attivare il reticolo " +
                "senza interfaccia utente-cazione e portava la mappa con la posizione corrente.";
        Strings.propPositionInHeader = "Informazioni di posizione in un'intestazione";
        Strings.helpPositionInHeader =
                "In questo modo è possibile visualizzare la posizione corrente nella linea di informazioni.";
        Strings.propNarrowTrack = "Carreggiata stretta";
        // Three literals forming one paragraph with spaces at the joins.
        Strings.helpNarrowTrack = "Il filtro elimina i punti errati durante la registrazione di una " +
                "traccia. Per i dispositivi con GPS povere anche può portare a troppe punto vengono " +
                "scartati, in modo che possa essere utile disabilitare il filtro.";
        Strings.labelCenter = "Centro";
        Strings.helpCenter = "Imposta la modalità per il punto nella posizione corrente.";
        Strings.labelDirectionIndicator = "Indicatori di direzione";
        Strings.helpDirectionIndicator = "Imposta la modalità per gli indicatori di direzione fissa (freccia arancione in mezzo).";
        Strings.labelCompassIndicator = "Indicatori di direzione (bussola)";
        Strings.helpCompassIndicator = "Imposta la modalità per l'indicatore della bussola-direzione (freccia arancione triangolare sul cerchio della bussola).";
        Strings.labelHeightCorrectionMenu = "Correzione Altezza";
        Strings.propUseNms = "Utilizzare NMS";
        // Four literals; the parenthesised letters spell out the acronym within the text itself.
        Strings.helpUseNms = "NMS è l'abbreviazione di (N) avigation (M) essaggio (S) istema. " +
                "E 'il messaggio SMS contenente coordinate posizione. Come semplici " +
                "messaggi possono essere inviati e ricevuti con posizione per la vostra " +
                "posizione come qualcuno da trasmettere.";
        Strings.propUseContacts = "Utilizzare i miei contatti";
        Strings.helpUseContacts = "Come risultato, si ha la possibilità di scegliere il destinatario a scegliere un NMS " +
                "dalla vostra lista.";
        Strings.propSyncContacts = "Sincronizzare i miei contatti";
        // Four literals, each except the last ending in a space, describing how contacts are
        // stored.
        Strings.helpSyncContacts =
                "Alcuni telefoni per accedere ai contatti è molto lenta. " +
                        "In questo caso, ha senso che apemap tuoi contatti tra legge e memorizza su " +
                        "per un accesso più rapido. " +
                        "I dati sono conservati soltanto sul telefono e in forma criptata.";
        Strings.propMenuItemMinHeight = "Voce Altezza minima";
        // Four literals; the continuation lines are indented differently in the source, which has
        // no effect on the joined value.
        Strings.helpMenuItemMinHeight =
                "Determina la Mindeshöhe le singole voci di menu. Gli elementi " +
                        "sono sempre almeno grande come il testo contenuto, per " +
                        "facilitare premendo l'elemento può essere opportuno aumentare " +
                        "l'altezza degli elementi.";
        Strings.labelScreenOrientation = "Orientamento dello schermo";
        // These three single-value fields repeat the words held in optionsScreenOrientation. They
        // are separate strings, so the array and the fields can drift apart if only one is edited.
        Strings.optionHigh = "Alto";
        Strings.optionCross = "Attraversare";
        Strings.optionSensor = "Sensore";
        Strings.propActiveMenuBold = "Akt.Menu elemento grasso";
        // Two literals; the help quotes "A" as the option name.
        Strings.helpActiveMenuBold = "Se 'A' del testo della voce di menu corrente è mostrato " +
                "con caratteri Fetter.";
        Strings.propTrackLineThickness = "Traccia spessore della linea";
        Strings.helpTrackLineThickness = "Spessore linea per la traccia (e traccia) rappresentazione.";
        Strings.propPointerSize = "Pointer Size";
        Strings.helpPointerSize = "Dimensione delle frecce di navigazione.";
        // The category help strings from here on are short comma-separated summaries, several
        // ending in "...", and none contain breaks or '@'.
        Strings.helpCategoryDisplay = "Rappresentanza, indicatore di " +
                "direzione, cambio carta, ...";
        Strings.helpCategoryDistance = "Rappresentanza, distanza, pista, negozio, puntatori di " +
                "navigazione, di segnalazione, di ...";
        Strings.helpCategorySearch = "Raggio di ricerca, Wegpunktdistanz";
        Strings.helpCategoryGps = "Fonte GPS (interno, Bluetooth), correzione " +
                "altitudine, A-GPS, ...";
        Strings.helpCategory3d = "3D visualizzazione della mappa, cache";
        Strings.propWorkingDirectory = "Percorso di lavoro";
        Strings.helpCategoryNavMessages = "Messaggi di navigazione, ...";
        Strings.helpCategorySounds = "Impostare i suoni utilizzati";
        Strings.helpCategoryScreen = "Orientamento dello schermo, l'illuminazione, colore, ...";
        Strings.helpCategoryPerson = "Dimensione, sesso, età, peso, ...";
        // Three entries each for line thickness and pointer size, both starting with "Normale" at
        // index 0.
        Strings.optionsLineThickness = new String[]{"Normale", "Spesso", "Molto spessa"};
        Strings.optionsPointerSize = new String[]{"Normale", "Molto", "Gigante"};
        Strings.propTrackColor = "Traccia Colore";
        Strings.helpTrackColor = "Colore viene disegnato con il brano attualmente aperta sulla mappa.";
        // propRecordedTrackColor differs from propTrackColor only in the capital letter of
        // "Colore", so the two labels look almost the same on screen.
        Strings.propRecordedTrackColor = "Traccia colore";
        Strings.helpRecordedTrackColor = "Colore in cui è riportata la traccia o la pista appena registrata sulla mappa.";
        Strings.propPointerColor = "Colore Pointer";
        Strings.helpPointerColor = "Colore di Navigatonszeiger.";
        Strings.propTransparency = "Trasparenza";
        // Contains a "\n" inside the first literal, separating the two sentences.
        Strings.helpTransparency = "Le voci di menu con sfondo semi-trasparente sono disegnati una volta inserite.\n" +
                "Tuttavia, questo è leggermente più lento e necessari qualcosa con più memoria.";
        Strings.propAutoSwitchMaps = "Mappe commutazione automatica";
        // Three literals joined with spaces into one sentence.
        Strings.helpAutoSwitchMaps = "Porta ad un cambiamento automatico della mappa quando la mappa sul bordo " +
                "corrente viene raggiunta e un'altra carta è disponibile, che copre " +
                "la regione.";
        Strings.propDisableGpsBackground = "Disattivazione GPS in background";
        // Six literals; each except the last ends with a space, so the long paragraph joins
        // without breaks.
        Strings.helpDisableGpsBackground =
                "Se 'on', il GPS è spento quando si sblocca apemap in " +
                        "secondo piano, anche se una traccia " +
                        "non viene registrato o Nessuna statistica in esecuzione. Di " +
                        "conseguenza, il consumo di energia è ridotto, ma può causare " +
                        "sono necessari alcuni secondi fino a quando la posizione corrente è " +
                        "nuovamente disponibile se si apemap portare alla ribalta.";
        Strings.propGpsLogging = "Logging GPS";
        // The file name quoted in the help is text only; this class does not set up or name any
        // log output.
        Strings.helpGpsLogging =
                "Utilizzato per l'analisi degli errori di errori GPS. Tutti i dati che fornisce " +
                        "il GPS 'nmea.log' scritto nel file.";
        // Tone entries come in label and help pairs, with blank lines between the pairs in the
        // source; blank lines have no effect on the stored values.
        Strings.categoryTones = "Toni";
        Strings.toneGpsAvailable = "GPS segnale disponibile";
        Strings.toneGpsAvailableHelp = "Giocata quando il segnale GPS è disponibile (anche dopo interruzioni temporanee)";

        Strings.toneGpsLost = "Perso il segnale GPS";
        Strings.toneGpsLostHelp = "Giocata quando il segnale GPS non è disponibile.";

        Strings.toneTrackLost = "Pista Perso";
        // The help names a setting in quotes; that quoted name is text only and is not checked
        // against any field here.
        Strings.toneTrackLostHelp = "Viene riprodotto quando hai rimosso troppo avanti di pista. (Vedere Impostazione 'null', sotto Tracks)";

        Strings.toneNmsReceived = "Ricevuto NMS";
        Strings.toneNmsReceivedHelp = "Viene riprodotto quando si riceve un nuovo NMS.";
        // optionHome holds the same word as labelHome, but as a separate field.
        Strings.optionHome = "Domestico";
        Strings.optionStop = "Arresto";
        // Twelve color names are set as individual fields rather than as an array, so no index
        // order is defined for them here.
        Strings.colorMagenta = "Magenta";
        Strings.colorRed = "Red";
        Strings.colorBlue = "Blu";
        Strings.colorGreenery = "Vegetazione";
        Strings.colorYellow = "Giallo";
        Strings.colorOrange = "Arancione";
        Strings.colorBlack = "Nero";
        Strings.colorWhite = "Bianco";
        Strings.colorTurquoise = "Turchese";
        Strings.colorBrightTurquoise = "Turchese brillante";
        Strings.colorGreen = "Verde";
        Strings.colorPurple = "Viola";
        Strings.labelInfoLine1 = "Info Linea 1";
        Strings.labelInfoLine2 = "Info linea 2";
        // Same text as msgSearchSatellite; the menu and message fields are independent.
        Strings.menuSearchSatellite = "Cerca satellitare ...";
        Strings.menuMaps = "Mappe";
        Strings.menuGps = "Gps";
        Strings.menuTrackManagement = "Traccia gestione";
        Strings.menuSetTargetPoint = "Il set point";
        Strings.menuDeleteDestination = "Elimina destinazione";
        Strings.menuLocalSearch = "Ricerca locale";
        Strings.menuNmsManagement = "Gestione NMS";
        Strings.menuOpenTrack = "Aprire Pista";
        Strings.menuCompleteTrack = "Completa pista";
        Strings.menuSearchRoute = "Ricerca Strada";
        Strings.menuCompleteMap = "Completa la mappa";
        // Holds the product name with its bare '@', like titleAboutApemap below.
        Strings.menuAboutApemap = "Chi scimmia @ mappa";
        Strings.menuEditTrack = "Modifica Traccia";
        Strings.menuDeleteLicenses = "Elimina Licenze";
        Strings.menuResetTrace = "Ripristina traccia";
        Strings.menuTrackRecord = "Track record";
        Strings.menuContinueOldTrack = "Continua o vecchia pista";
        // Menu toggles write "on / off" with spaces around the slash, the same form used in the
        // GPS, map, track and reticle toggles.
        Strings.menuSelectionOnOff = "Selezione on / off";
        Strings.menuAddWaypoint = "Aggiungi Waypoint";
        Strings.helpAddWaypoint = "Aggiungere un nuovo waypoint";
        Strings.menuSendErrorFile = "Invia file di errore";
        Strings.menuStoreCards = "Carte negozio";
        Strings.menuCourse = "Corso";
        Strings.menuDeleteCourse = "Cancellare l'intero corso";
        Strings.menuAdvancedSearch = "Ricerca Avanzata";
        Strings.menuSearchLocally = "Cerca in locale (senza alimentazione)";
        Strings.menuNavigateToStart = "Passare al punto di partenza";
        Strings.menuRecord = "Registrazione";
        Strings.menuUpdate = "Aggiornare";
        Strings.menuSaveMapArea = "Salva Mappa: Area";
        Strings.menuClearMap = "Cancella mappa";
        Strings.menuClearCache = "Cancella cache";
        Strings.menuAddToGroup = "Aggiungi al gruppo";
        Strings.menuRemoveFromGroup = "Rimuovi dal gruppo";
        Strings.menuRemoveGroup = "Rimuovi gruppo";
        Strings.menuRemoveAllGroups = "Rimuovere tutti i gruppi";
        Strings.menuSaveMapTrack = "Salva Mappa: Pista";
        Strings.menuStoreLocationData = "Memorizzare dati di localizzazione";
        Strings.menuReceivedNms = "Ricevuto NMS";
        Strings.menuGpsManagement = "Gestione Gps";
        Strings.menuInterconnect = "Connettori";
        Strings.menuConnectEmu = "Collegare (Emu)";
        Strings.menuDisconnect = "Sconnettere";
        Strings.menuShowGpsData = "Mostra dati GPS";
        Strings.menuSearchDevices = "Cerca periferiche";
        Strings.menuGpsOnOff = "GPS on / off";
        Strings.helpGpsOnOff = "Separa la connessione GPS quando è collegato e viceversa";
        Strings.menuOpenFinalCard = "Aprire ultima carta";
        Strings.msgNoMatchingCard = "Nessuna carta di corrispondenza";
        Strings.msgChooseGpsDevice = "Scegliere un dispositivo GPS";
        // Latitude and longitude labels carry the hemisphere letter in parentheses as part of the
        // text.
        Strings.labelLatitudeN = "Latitudine (N)";
        Strings.labelLongitudeE = "Lunghezza (E)";
        Strings.labelHeightShort = "Altezza";
        Strings.labelNewValue = "Nuovo valore";
        // labelAppDirectory and labelApplicationDirectory are set to identical text.
        Strings.labelAppDirectory = "Directory dell'applicazione";
        Strings.labelApplicationDirectory = "Directory dell'applicazione";
        Strings.labelPositionNetwork = "Posizione con la rete";
        Strings.msgLoading = "Caricamento in corso ...";
        Strings.labelGpsConnected = "Collegato GPS";
        Strings.labelGpsIsolated = "GPS isolato";
        Strings.labelPosition = "Posizione";
        Strings.labelShipPosition = "Posizione della nave";
        // "&lt;" and "&gt;" are entities, so the label renders as an arrow between the two words
        // only in a widget that decodes HTML.
        Strings.labelMapTrack = "Mappa &lt;-&gt; Traccia";
        Strings.labelSatellite = "Satellite";
        Strings.menuLeft = "Menu di sinistra";
        Strings.labelZoomMenu = "Zoom";
        Strings.labelMovementDirection = "Puntatore alla direzione attuale di movimento";
        Strings.msgNoShippingPosition = "No posizione valida per il trasporto disponibile!";
        Strings.menuCryForHelp = "Creare un grido d'aiuto";
        Strings.titleDisplay = "Mostrare";
        Strings.msgScreenChanged = "Le dimensioni dello schermo sono state modificate, riavviare scimmia @ mappa!";
        // Five entries split over two source lines; the break sits between elements and does not
        // change the array.
        Strings.optionsCompassMode = new String[]{"Da", "Delicato",
                "Reddito", "Molto lenta", "Compass"};
        // Three entries with "Da" at index 0 and "Uno" at index 1, the reverse of optionsOneFrom.
        Strings.optionsDirectionMode = new String[]{"Da", "Uno", "Lampeggiante"};
        Strings.propRotateMap = "Ruotare la mappa";
        Strings.helpRotateMap = "Determina se e in quali angoli della mappa viene ruotata.";
        // Same two words in the same order as optionsOneFrom, but a distinct array object, so
        // changes to one array's contents do not reach the other.
        Strings.optionsRotate = new String[]{"Da", "Uno"};
        Strings.propZoomDetail = "Zoom dettaglio di direzione";
        Strings.propZoomOverview = "Zoom direzione Panoramica";
        // Same three words as optionsDirectionMode, held in a separate array.
        Strings.optionsZoomDirection = new String[]{"Da", "Uno",
                "Lampeggiante"};
        Strings.menuMapOnOff = "Mappa on / off";
        Strings.helpMapOnOff = "Chiude la mappa quando aperto e viceversa";

        Strings.menuTraceOnOff = "Traccia on / off";
        Strings.helpTraceOnOff = "Nasconde la pista o una schiena.";
        Strings.menuReticleOnOff = "Reticolo on / off";
        Strings.helpReticleOnOff = "Spettacoli e di nuovo il mirino.";
        Strings.menuTurnCard = "Turn";
        // The 90 and 270 degree figures are text only; this class does not define the rotation
        // steps.
        Strings.helpTurnCard = "Girare la scheda di 90 o 270 gradi.";
        Strings.menuShowGpsInfo = "Mostra info GPS";
        Strings.msgNoLocationData = "Non ci sono dati di localizzazione disponibili!";
        Strings.titleSelectMap = "Selezionare una mappa";
        Strings.msgNoTickets = "Non ci sono biglietti disponibili";
        Strings.titleMaps = "Mappe";
        Strings.buttonEnter = "Inserisci";
        Strings.buttonReload = "Ricaricare";
        // labelUp and buttonUp hold the same text, as separate fields.
        Strings.labelUp = "Rauf";
        Strings.buttonDownload = "Caricare";
        Strings.msgSelectFirstPoint = "Selezionare il primo punto per l'area download.";
        Strings.msgSelectSecondPoint = "Selezionare il secondo punto per l'area download.";
        // The area limit inside the message is text only; nothing in this class checks the size of
        // a download area.
        Strings.msgDownloadAreaTooLarge = "Download area è troppo grande (max 10 mila km ²)!";
        Strings.msgChangePoints = "Cambiare Punti per l'area download o negozio tramite il menu.";
        Strings.msgDownloadComplete = "Download completato.";
        Strings.msgDownloadError = "Scarica Errore:";
        Strings.msgNoNetwork = "Nessuna connessione di rete disponibile";
        Strings.msgOnlineStoreNetworkOnly = "Il negozio online è possibile solo per la scheda di rete";
        Strings.msgNoTrackOpened = "No pista aperta!";
        // The first two tile messages end with "<br>", and the third does not. Whatever follows
        // the first two begins on a new line once the markup is rendered.
        Strings.msgTilesLoaded = "Piastrelle sono stati caricati con successo. <br>";
        Strings.msgTilesAlreadyStored = "Piastrelle sono stati già archiviati. <br>";
        Strings.msgTilesNotLoaded = "Piastrelle non potevano essere caricati!";
        Strings.msgWrongCard = "Carta sbagliata. Si prega di aggiornare le schede nel menu opzioni!";
        Strings.labelNms = "NMS";
        Strings.labelMapIt = "Ricerca sulla mappa";
        Strings.labelNewTemplate = "Nuovo modello";
        Strings.labelRemoveAll = "Rimuovere tutti";
        Strings.labelRequestNms = "Richiedi NMS";
        Strings.labelSearchAddress = "Cerca Indirizzo";
        Strings.labelChargingContacts = "Contatti di carica";
        Strings.labelAddresses = "Indirizzi";
        Strings.labelNavMessage = "Messaggio Nav";
        Strings.labelCoordinates = "Coordinate:";
        Strings.labelAddress = "Indirizzo:";
        Strings.labelNumber = "Numero:";
        Strings.labelSubject = "Oggetto:";
        Strings.labelMessage = "Messaggio:";
        Strings.labelUseTemplate = "Usa modello";
        Strings.msgDoNotDeleteNms = "Non cancellare valido NMS";
        Strings.labelOriginalText = "Testo originale:";
        Strings.labelCryForHelp = "Grido di aiuto";
        Strings.msgMessageTooLong = "Messaggio troppo lungo!";
        Strings.labelAsCryForHelp = "Come un grido d'aiuto";
        Strings.labelNmsTemplate = "Modello NMS";
        Strings.labelAddressSearch = "Ricerca Indirizzo:";
        Strings.labelAddressesList = "Indirizzi:";
        Strings.labelAddressShort = "Indirizzo:";
        Strings.labelNameColon = "Nome:";
        Strings.labelType = "Tipo:";
        Strings.buttonSearch = "Cerca";
        Strings.buttonNewSearch = "Nuova ricerca";
        Strings.buttonNext = "Successivo";
        Strings.buttonPreviousPage = "Vai alla pagina precedente";
        Strings.labelPlaceName = "Nome del luogo";
        Strings.labelLocalDirectory = "Directory locale";
        Strings.labelPlaceList = "Luogo List";
        Strings.msgNoResults = "Non ci sono risultati";
        Strings.titleTrackManagement = "Traccia gestione";
        Strings.titleIssueTrack = "Questione";
        // One '@' in quotes, followed by "<br><br> " before the overwrite question, the same
        // layout as msgFileExistsOverwrite.
        Strings.msgTrackExistsOverwrite = "Track '@' esiste già! <br><br> " +
                "Sovrascrivere?";
        // labelStartTrack and labelStopTrack are single joined words with no space.
        Strings.labelStartTrack = "StartTrack";
        Strings.labelNameTrack = "Nome";
        Strings.labelNewTrack = "New Track";
        Strings.labelDistinguishedTrack = "Pista Distinguished";
        Strings.helpNameOptional = "Nome (Se lasciato vuoto, il punto non viene salvato";
        Strings.buttonAddPoint = "Aggiungi punto";
        Strings.buttonContinueTrack = "Continua a tenere traccia";
        Strings.labelDescription = "Descrizione";
        // Two literals; the first ends with a space after "copia".
        Strings.msgNmsBackupWarning = "Attenzione, questa operazione può eliminare la copia " +
                "di backup del database NMS o reload o";
        Strings.labelStopTrack = "StopTrack";
        Strings.buttonOpenTrack = "Aprire Pista";
        Strings.buttonCloseTrack = "Chiudere pista";
        Strings.msgTakeTrackData = "Vuoi prendere i dati della traccia del brano?";
        Strings.msgContinueLastTrack = "Ultima traccia '@' continuare?";
        Strings.msgToursFullyCharged = "Le carte escursioni erano già completamente cariche!";
        Strings.menuAdjustSrtm = "Regolare con SRTM altezze";
        Strings.menuSaveAsGpx = "Salva come file GPX";
        Strings.menuSaveTrackGpx = "Salva traccia come GPX";
        Strings.menuEditTrackDots = "Modifica traccia ...";
        // optionOne holds the same word as index 0 of optionsOneFrom, but as a plain String field
        // rather than an array element.
        Strings.optionOne = "Uno";
        Strings.buttonExitMenu = "Uscire";
        // The label carries the "0-50m = off" rule in its text, and the help below repeats it in
        // words. Nothing in this class applies the limit.
        Strings.propMaxErrorDistance = "max. Errore Distanza in metri 0-50m = off";
        // Four literals; the help ties the 50-metre threshold to GPS inaccuracy in text only.
        Strings.helpMaxErrorDistance = "Se si rimuove se stessi oltre questa distanza (in metri) dalla pista attualmente aperto, suonerà un allarme. " +
                "I valori non sono presi in considerazione ai sensi 50m e girare " +
                "completamente l'allarme. Per Erkärung: Per piccoli valori " +
                "porterebbe a molto frequente scattare l'allarme causato dalla imprecisione del GPS.";
        Strings.propWaypointDistance = "Waypoint marcatura distanza (metri)";
        Strings.helpWaypointDistance = "La tappa successiva è più vicino di quanto questo set distanza viene " +
                "evidenziato e il nome visualizzato nella riga di informazioni";
        Strings.titleSelectTrack = "Selezionare un brano";
        Strings.labelLicense = "Licenza";
        Strings.msgLicenseRequested = "Licenza è stato richiesto.";
        Strings.msgLicensesCanceled = "Licenze sono state annullate.";
        Strings.helpLicensesCanceled = "Se siete su 'un' imposta tutte le carte rimosse queste licenze di proprietà e si può ri-chiedere da un altro telefono.";
        Strings.labelLicenses = "Licenze";
        Strings.helpLicenses = "Le informazioni che le licenze sono licenze attive e sospetti";
        Strings.menuEnterLicense = "Inserisci License";
        // These four validation messages carry different counts of '@': two each in the minimum,
        // maximum and "other" forms, and one in the plain form. Any filling-in must supply the
        // same count of values for each.
        Strings.msgInvalidValueMin = "Valore non valido '@'! deve essere maggiore o uguale '@'.";
        Strings.msgInvalidValueMax = "Valore non valido '@'! deve essere inferiore a '@'.";
        Strings.msgInvalidValueOther = "Valore non valido '@'! @";
        Strings.msgInvalidValue = "Valore non valido '@'!";
        Strings.titleCommandsButtons = "I comandi / pulsanti";
        Strings.menuRunCommand = "Comando di marcia";
        Strings.menuAssignButton = "Pulsante Assegna";
        Strings.menuRemoveButton = "Pulsante Rimuovere";
        Strings.titleInfo = "Informazioni";
        Strings.msgPressButton = "Si prega di premere il tasto";
        Strings.labelButton = "Pulsante";
        // The "\n" separates the rule from the request to pick another key.
        Strings.msgReservedButtons = "L'UP, DOWN, tasti SINISTRA, DESTRA e selezionare non può essere assegnato ad altre funzioni.\n" +
                "Si prega di selezionare un altro tasto.";
        // Key names for the direction and select keys; buttonUp repeats labelUp's text.
        Strings.buttonUp = "Rauf";
        Strings.buttonDown = "Giù";
        Strings.buttonLeft = "Links";
        Strings.buttonRight = "Giusto";
        Strings.buttonSelect = "Selezione";
        Strings.buttonMenu1 = "Menu1";
        Strings.buttonMenu2 = "Menu2";
        Strings.labelNoButton = "Nessun tasto";
        Strings.titleTrackStatistics = "Tenere traccia delle statistiche";
        // labelTime, labelTimeStat and labelTimeShort all hold the same word, and labelAltimeter
        // and labelAltimeterShort also match each other.
        Strings.labelOnce = "Una volta.";
        Strings.labelTrack = "Inseguire";
        Strings.labelHeightStat = "Altezza";
        Strings.labelHeightMeters = "Altezza (m):";
        Strings.labelTime = "Volta";
        Strings.labelTimeHours = "Tempo (h):";
        Strings.labelLength = "Lunghezza";
        Strings.labelWidth = "Larghezza";
        Strings.labelAltimeter = "Altimetro.";
        Strings.labelSpeed = "Velocità";
        Strings.labelTimeStat = "Volta";
        Strings.labelAltimeterShort = "Altimetro.";
        Strings.labelHeightAdjustment = "La regolazione in altezza.";
        Strings.titleHeightProfile = "Profilo altimetrico";
        Strings.labelTrackLength = "Traccia lunghezza";
        Strings.labelTrackAltitude = "Traccia altitudine";
        Strings.labelDistanceAltitude = "Distanza / Altitudine";
        Strings.labelSpeedStat = "Velocità";
        Strings.labelTimeShort = "Volta";
        Strings.menuDrawFirstPoint = "Disegnare primo punto";
        Strings.helpDrawPoint = "Disegnare / cancellare o salvare sul MENU punto successivo";
        Strings.menuDeletePoint = "Elimina Point";
        Strings.helpEditPoint = "Modificare / cancellare o salvare su MENU punto";
        // Activity names are separate fields; activityClimbing and activityRockClimbing are set to
        // identical text.
        Strings.activityHiking = "Escursioni";
        Strings.activityMountainBiking = "Mountain bike";
        Strings.activityCycling = "Ciclismo";
        Strings.activitySkiTouring = "Sci alpinismo";
        Strings.activityNordicWalking = "Nordic Walking";
        Strings.activityRiding = "Equitazione";
        Strings.activityTobogganing = "Slittino";
        Strings.activitySnowshoe = "Racchetta da neve";
        Strings.activitySnowboard = "Snowboard";
        Strings.activityClimbing = "Arrampicata";
        Strings.activityRockClimbing = "Arrampicata";
        Strings.labelCurrentCardPosition = "Carte attuali di posizione";
        Strings.labelCurrentGpsPosition = "Posizione GPS corrente";
        Strings.labelTourName = "Nome del Tour";
        Strings.labelPlaceNameShort = "Nome del luogo";
        // Difficulty words are lowercase, unlike most labels here.
        Strings.difficultyMatter = "importa";
        Strings.difficultyEasy = "facilmente";
        Strings.difficultyMedium = "medie";
        Strings.difficultyHeavy = "pesante";
        // The distance and duration choices carry their units in the text; no numeric value is
        // kept beside them.
        Strings.distance5km = "5 km";
        Strings.distance20km = "20 km";
        Strings.distance50km = "50 km";
        Strings.distance100km = "100 km";
        Strings.duration1h = "a 1h";
        Strings.duration2h = "a 2h";
        Strings.duration4h = "a 4h";
        Strings.durationOver4h = "più di 4 ore";
        Strings.labelNameHeader = "Nome";
        Strings.labelDifficultyHeader = "Difficoltà";
        Strings.labelAltitudeHeader = "Altitude";
        Strings.labelExperienceValue = "Valore dell'esperienza";
        Strings.labelItem = "Articolo";
        Strings.labelPositionDetails = "Posizione esatta:";
        Strings.labelFlag = "Bandiera";
        Strings.labelSatelliteShort = "Satellite";
        Strings.labelPrecision = "Di precisione";
        Strings.menuWriteReview = "Scrivi una recensione";
        Strings.msgVoteQuestion = "Quanto sono soddisfatti con il vostro voto";
        Strings.menuDocumentation = "Documentazione e caratteristiche";
        Strings.msgDocumentationOnline = "La documentazione è disponibile online all'indirizzo";
        Strings.buttonSendErrorFile = "Invia file di errore";
        Strings.msgSendErrorInfo = "Se ci sono problemi, allora inviaci queste informazioni con una breve descrizione";
        Strings.menuPcUsb = "Connessione al PC via USB";
        Strings.helpPcUsb = "Collegare il telefono al PC tramite cavo USB. Se necessario, impostare su MTP connessione. Ulteriori informazioni, vedere Documentazione e caratteristiche.";
        Strings.titleAboutApemap = "Chi scimmia @ mappa";
        Strings.menuVersionInfo = "Info Version";
        Strings.menuPcFtp = "Connessione al PC tramite FTP";
        Strings.helpPcFtpNetwork = "Per la trasmissione dei dati sulla rete (WiFi, tethering).";
        Strings.helpPcFtpHotspot = "Per la trasmissione dei dati sulla rete (Wi-Fi, hotspot personale).";
        // Two literals; the "\n" ends the first sentence, and the second ends with a colon so that
        // an address can follow it.
        Strings.msgFtpSyncAddress = "La sincronizzazione dei dati funziona solo se il vostro PC e il telefono sono collegati tramite una rete WLAN.\n" +
                "È ora possibile per il tuo telefono cellulare tramite l'accesso FTP al seguente indirizzo:";
        Strings.msgFtpForeground = "<br> Nota: L'applicazione deve essere in primo piano, altrimenti il \u200b\u200btelefono si disconnette. (Schermata di spegnimento automatico è quindi disabilitato)";
        Strings.buttonStartServer = "Avvio del server ...";
        Strings.msgNoValidNetwork = "Nessuna rete valida";
        Strings.msgNoValidNetworkHelp = "Non riesci a trovare una rete valida, probabilmente il telefono non è connesso a una rete WLAN.";
        Strings.titleWaypoints = "Waypoint";
        Strings.msgNoWaypoints = "Nessun waypoint";
        Strings.menuShowWaypointList = "Visualizzare l'elenco waypoint";
        Strings.propSearchRadius = "Raggio di ricerca";
        // Three literals; the help quotes an option label that also appears in
        // optionsSearchRadius.
        Strings.helpSearchRadius = "Raggio di ricerca per i waypoint (dalla memoria waypoint globale). " +
                "Con 'unica traccia da' nessun punto di Wegpunktspeichers globali essere interrogato. " +
                "Per gran Circling questo valore può influire negativamente sulle prestazioni.";
        // Five entries: index 0 switches the search off, index 1 limits it to the track, and
        // indexes 2 to 4 are distances in rising order.
        Strings.optionsSearchRadius = new String[]{"Da", "Solo da pista", "10 km", "20 km", "50 km"};
        Strings.propAutoOpen = "aprirà automaticamente";
        Strings.helpAutoOpen = "Determina se i waypoint vengono aperti automaticamente (vedere 'automaticamente distanza aperto')";
        Strings.optionsAutoOpen = new String[]{"Da", "Punti Navi", "Sempre"};
        Strings.propAutoOpenDistance = "aprirà automaticamente: Distanza";
        Strings.helpAutoOpenDistance = "Specifica la distanza, si aprono automaticamente entro i waypoint.";
        // Five distances in rising order, from metres to one kilometre, all as text.
        Strings.optionsAutoOpenDistance = new String[]{"10m", "50m", "100m", "500m", "1 km"};

        Strings.propAutoClose = "chiude automaticamente";
        Strings.helpAutoClose = "Determina se i waypoint, che è stato aperto da da 'automaticamente' aperto, chiuso di nuovo";
        // Five entries: "Da" at index 0, then four durations in seconds in rising order.
        Strings.optionsAutoClose = new String[]{"Da", "5s", "10s", "30s", "60s"};
        Strings.titleOptions = "Opzioni";
        Strings.msgPressForDetails = "[Stampa] per i dettagli";
        Strings.msgOfflineZoomLevels = "Tutti i livelli di zoom per offline negozio giro geöffnente?";
        Strings.msgOnlineTourUpload = "Non ci sono schede di rete del telefono da cui partire per organizzare escursioni sono necessari. Con l'opzione 'OK', questo sarà ora caricato online.";
        Strings.msgNoPowerNote = "Nota: per l'opzione 'Nessun potere' può solo tour sono già precaricati per l'utilizzo offline.";
        Strings.msgMultipleLocations = "Trovato più sedi, si prega di selezionare una";
        Strings.msgCurrentCardDelete = "La carta attualmente in uso non può essere cancellata!";
        Strings.msgCardDisplayNotSupported = "La scheda corrente non supporta le dimensioni del display!";
        Strings.msgLicenseSecureConnection = "Per l'attivazione della licenza è stabilita una connessione sicura e criptata.";
        Strings.msgCanceled = "Cancellato!";
        // In the numbered error strings the four-digit code is part of the text itself, not a
        // separate field, so it is shown with the message and changes only if the literal is
        // edited.
        Strings.errorRegisterComponent = "Componente del registro 0001 ('@') non è riuscita, già registrato!";
        Strings.errorOpenMap = "0002 Apri la mappa '@' non riuscita!";
        Strings.errorNavBrowser = "0003 scimmia @ mappa NavBrowser non può essere creata!";
        Strings.errorStartFailed = "0004 scimmia @ mappa avvio fallito!";
        Strings.errorSaveNms = "0005 Save NMS fallito!";
        Strings.errorOpenMapManagement = "0006 Aperto MapManagementDialog fallito!";
        Strings.errorOpenGpsManagement = "0007 Aperto GpsManagementDialog fallito!";
        // Here the code appears after the leading words rather than at the start, unlike most
        // neighbouring error strings.
        Strings.errorOpenTrackManagement = "Apri finestra di Gestione Pista 0008 non è riuscita!";
        Strings.errorOpenNmsManagement = "0009 Aperto NmsManagementDialog fallito!";
        Strings.errorOpenProperties = "0010 Apertura dialogo delle proprietà non è riuscita!";
        Strings.errorOpenAbout = "0011 Apri finestra di dialogo Informazioni fallito!";
        Strings.errorUnknownDirectory = "0012 NavBrowserApplication.getDirectory ('@') directory Unkown!";
        Strings.errorDeviceSearchTimeout = "0013 Dispositivo di ricerca timeout, valore di timeout: @";
        Strings.errorFriendlyName = "0014 Impossibile ottenere FriendlyName";
        Strings.errorReadersCreate = "0015 Lettori creano () - nessun servizio trovato!";
        Strings.errorSearchServiceTimeout = "0016 ricerca timeout servizio, valore di timeout: @";
        Strings.errorConnectGps = "0017 Connect riuscita con GPS!";
        Strings.errorConnectEmulator = "0018 Connessione al GPS emulatore fallito!";
        Strings.errorDisconnectGps = "0019 Scollegare dal dispositivo GPS non è riuscito!";
        Strings.errorSearchGps = "0020 di ricerca è riuscito a dispositivi GPS!";
        Strings.errorOpenFile = "0021 Impossibile aprire il file! '@'";
        Strings.errorPropertyString = "0022 Proprietà '@' prevede una stringa come argomento!";
        Strings.errorPropertyNotFound = "0023 Proprietà non '@' trovato!";
        Strings.errorCreateReader = "0024 Crea reader - Nessun lettore trovato.";
        Strings.errorGpsReceiverCreate = "0025 GpsReceiver creazione Proprieta (s) non riuscita! @";
        Strings.errorAlreadyConnected = "0026 già in contatto!";
        Strings.errorProtocolHandler = "0027 gestore di protocollo create () - non implementato";
        // The code follows the first word instead of leading the message.
        Strings.errorThreadStarted = "Già 0028 thread che ha iniziato!";
        Strings.errorConnectGpsRetry = "0029 Impossibile connettersi al GPS! Prova: @ <br><br> Si prega di accendere il cellulare spento e riacceso e poi iniziare scimmia @ mappa di nuovo.";
        Strings.errorCoordinateIndex = "0030 CoordinateDialog :: addEntry () indice fuori dai limiti! @ Max: @";
        Strings.errorInvalidWidth = "0031 larghezza non valida: @";
        Strings.errorInvalidLength = "0032 Lunghezza non valida: @";
        Strings.errorAddPoint = "0033 Aggiungi punto fallito!";
        Strings.errorDeleteFile = "0034 Elimina file non riuscita!";
        Strings.errorCreateDirectory = "0035 Creazione di directory non riuscita!";
        Strings.errorCopyCut = "0036 Copia / Taglia fallito!";
        Strings.errorCutNotSupported = "0037 Questo intervento non è attualmente supportato per le directory!";
        Strings.errorPaste = "0038 Paste fallito!";
        Strings.errorRename = "0039 Rinomina fallita!";
        Strings.errorNotDirectory = "0040 '@' non è una directory!";
        Strings.errorNotExist = "0041 '@' non esiste!";
        Strings.errorOpenDirectory = "0042 directory Opening '@' fallito!";
        // The method name inside this message and the next is plain text; building the string
        // calls nothing.
        Strings.errorShowDisplay = "0043 Mostra - esposizione == null, hai dimenticato di chiamare 'GuiMaster.setDisplay (...)'?";
        Strings.errorHideDisplay = "0044 hide - visualizzazione == null, hai dimenticato di chiamare 'GuiMaster.setDisplay (...)'?";
        Strings.errorPropertyViewer = "0045 Impossibile creare PropertyViewerMe!";
        Strings.errorRemoveProperty = "0046 Rimozione @ proprietà non è riuscita!";
        Strings.errorEditProperty = "0047 Modifica proprietà '@' non riuscita!";
        // Two literals with three '@' marks in all, two quoted in the first line and one after
        // "Errore:" on the second.
        Strings.errorSetProperty = "0048 proprietà Setting '@' al valore '@' non riuscita!\n" +
                "Errore: @";
        Strings.errorFileNotFound = "0049 File non trovato: '@'!";
        Strings.errorDirectoryExists = "0050 Directory già esiste: '@'";
        // The "\n" puts the second sentence on its own line.
        Strings.errorRenameDirectory = "0051 directory Rinomina '@' non riuscita!\n" +
                "Directory non trovata!";
        Strings.errorInvalidLatitude = "0052 Invalid latitudine: @";
        Strings.errorInvalidLongitude = "0053 Invalid longitudine: @";
        Strings.errorCalibration = "0054 Calibration FAILED (RS WriteError)";
        // errorSetAnchor, errorSetAnchor2 and errorSetAnchor4 share the same wording and differ
        // only in their codes, so the code is the only way to tell them apart on screen.
        Strings.errorSetAnchor = "0055 set di mappe ancora non è riuscita!";
        Strings.errorInfoPane = "0056 InfoPane - Creazione di proprietà non è riuscita!";
        Strings.errorSetAnchor2 = "0057 set di mappe ancora non è riuscita!";
        Strings.errorMapAtlasReload = "0058 MapAtlas.reload () - deve essere un diretory root!";
        Strings.errorSetAnchor3 = "0059 setAnchor fallito!";
        Strings.errorSetLocation = "0060 Imposta località falied";
        Strings.errorMapPaint = "0061 Mappa vernice fallito!";
        Strings.errorReloadPath = "0062 reload () - richiede un mMapPath valido!";
        Strings.errorWriteMapDescriptor = "0063 Write MapDescriptor omesso di RS";
        Strings.errorNoMapDescriptorId = "0064 No MapDescriptor id valido";
        Strings.errorLoadMapDescriptor = "0065 Carico MapDescriptor da RS fallito";
        Strings.errorReload = "0066 Ricarica fallito!";
        Strings.errorTiledImageName = "0067 File Name '@' non è da interpretare per un'immagine in maiolica -";
        Strings.errorNoTiledImages = "0068 No. immagini piastrellati trovati";
        Strings.errorPathNotExist = "0069 Il percorso non esiste";
        Strings.errorTiledImageMissing = "0070 Tiledimage '@' non esiste.";
        Strings.errorLoadImage = "0071 immagine load failed!";
        Strings.errorSetAnchor4 = "0072 set di mappe ancora non è riuscita!";
        Strings.errorNmsMimeType = "0073 NMS Sconosciuto Tipo Mime: '@'";
        Strings.errorNmsNotInitialized = "0074 stazione NMS non è inizializzato";
        Strings.errorChargingNmsStore = "0075 ricarica negozio NMS @";
        // The code comes after "Memoria @", so the '@' is the first thing after the opening word.
        Strings.errorMemoryNms = "Memoria @ 0076 NMS";
        Strings.errorOpenNmsStore = "0077 Impossibile aprire il negozio di NMS";
        Strings.errorPosition = "0078 Posizione fallito!";
        Strings.errorNmsSend = "0079 Senderror NMS";
        Strings.errorNmsSave = "0080 NMS Salva Errore";
        Strings.errorGpsInfoMReader = "0081 readGpsInformation () - MReader == null";
        Strings.errorGpsTooManyInvalid = "0082 readGpsInformation - troppe frasi non validi! @";
        Strings.errorInvalidTime = "0083 hhmmss stringa non valida: '@'";
        Strings.errorInvalidDirection = "0084 direzione carattere non valido: '@'";
        Strings.errorTrackType = "0085 Pista :: CheckType (@) Tipo non valido!";
        // Two '@' marks, the first inside the parentheses and the second after "max:".
        Strings.errorTrackPointRange = "0086 getTrackPoint (n = @) argomento fuori campo, max: @";
        Strings.errorTrackSaveName = "0087 Track.save () - il nome del brano == null!";
        Strings.errorDownloadedTrackSave = "0088 Salvataggio di una traccia, che è stato scaricato con anteprima non è permesso!";
        Strings.errorStartSectionToken = "0089 gettone illegali in startsection '@'";
        Strings.errorSectionType = "0090 Track.sectiontype2str (@)";
        Strings.errorAutosave = "0091 Salvataggio automatico non è riuscita!";
        Strings.errorTrackStart = "0092 inizio pista fallito!";
        Strings.errorStopTrack = "0093 Arresto pista fallito!";
        Strings.errorOpenTrack = "0094 pista aperta fallito!";
        Strings.errorTrackEmpty = "0095 pista è vuoto!";
        Strings.errorOpenTrack2 = "0096 pista aperta fallito!";
        Strings.errorTrackSelectDialog = "0097 Creazione di finestra pista select fallito!";
        Strings.errorAddPoint2 = "0098 Aggiungi punto fallito!";
        Strings.errorOpenProperties2 = "0099 Apertura dialogo delle proprietà non è riuscita!";
        Strings.errorTrackProperties = "0100 Pista - Creazione di proprietà non è riuscita!";
        Strings.errorTrackPointStr = "0101 TrackPoint - str == null";
        Strings.errorTrackPointNoPart = "0102 TrackPoint ('@') nessuna parte trovato!";
        // The "2-4" size range is text only; nothing here checks vector sizes.
        Strings.errorTrackPointVector = "0103 TrackPoint - '@' non è un vettore di dimensioni 2-4!";
        Strings.errorAppDirectory = "0104 Impossibile creare la directory di applicazione!";
        Strings.errorOpenFileSystemRoot = "0105 Impossibile aprire il file system di root @";
        Strings.errorNotRootDirectory = "0106 non è una directory di root? @";
        Strings.errorOpenFileSystemRoot2 = "0107 (2) Impossibile aprire il file system di root @";
        Strings.errorDirectoryFileExists = "0108 Directory Crea (@) un file con lo stesso nome esiste già!";
        Strings.errorImageMemory = "0109 immagine non può essere caricato (non abbastanza memoria)";
        Strings.errorImageMissing = "0110 Immagine non esiste.";
        Strings.errorInputStreamNull = "0111 InputStream non deve essere nullo!";
        Strings.errorLoadFileConnection = "0112 Carico (Collegamento File) - fc == null";
        Strings.errorMapdescriptorMissing = "0113 Mapdescriptor ('@') non esiste più, riavvia.";
        Strings.errorMapdescriptorStream = "0114 Mapdescriptor ('@') Impossibile aprire il flusso di input!";
        Strings.errorMapdescriptorName = "0115 Mapdescriptor ('@')";
        Strings.errorLoadFileName = "0116 Carico (file_name) - file_name == null!";
        Strings.errorMapDifferentPhone = "0117 map è stato generato per un altro telefono!";
        Strings.errorContentKey = "0118 contentkey non può essere creato!";
        // Named as a message but carries a numbered prefix like the error strings. Its two
        // literals are split by "\n".
        Strings.msgEnableBluetooth = "0119 scimmia @ mappa deve al primo avvio Acceso Bluetooth.\n" +
                "Si prega di attivare il Bluetooth e poi ricominciare.";
        // errorCode0120 holds only its code and a question mark, and errorCode0131 further down
        // holds only its code.
        Strings.errorCode0120 = "0120?";
        Strings.errorExistingTrack = "0121 Questa è operativo su una traccia esistente non è possibile!";
        Strings.errorJavaApis = "0122 Il telefono non supporta tutte le API Java erofderlichen!\n" +
                "JSR75, JSR82, JSR120 (205) Mi dispiace.";
        // Three literals mixing a "\n" break with "<br><br> " before the closing question.
        Strings.msgContactRights = "0123 Si prega di contattare i diritti sui programmi prima della partenza!\n" +
                "Per informazioni, è possibile trovare di seguito www.mapmaker.example / rights.shtml <br><br> " +
                "Uscire programma?";
        // The second literal carries two '@' marks separated by " x ".
        Strings.errorMapTooBig = "0124 mappa troppo grande!\n" +
                "Versione non commerciale è limitata alle dimensioni delle carte @ x @.";
        Strings.errorLicenseExpired = "0125 scimmia @ mappa la licenza è scaduta, please'll ottenere una nuova versione di www.mapmaker.example!";
        Strings.errorInvalidTrackPointBinary = "0126 punto di traccia non valido! (Binario)";
        Strings.errorInvalidTrackPointString = "0127 punto di traccia non valido! (String)";
        Strings.errorOpenMapAtlas = "0128 Apri la mappa '@' da Atlas fallito!";
        // The "=&gt;" sequences are HTML entities, so they show as arrows only where the text is
        // rendered as HTML; the value also contains a "\n".
        Strings.errorNoNmsServer = "0129 Nessun server NMS disponibile!\n" +
                "Si prega di 'Impostazioni' =&gt; 'Comunicazioni' = 'uso NMS'&gt; a 'a' mettere!";
        Strings.errorLicenseManager = "0130 Creazione del gestore della licenza non riuscita!";
        Strings.errorCode0131 = "0131";
        // One value mixes both break styles: "<br><br> " after the first sentence and "\n" inside
        // the second literal. It carries two '@' marks.
        Strings.errorNoLicenseRequest = "0132 Tu non hanno alcuna licenza per la '@' (n. @)! <br><br> " +
                "Per ottenere la licenza è necessario richiedere una licenza (via SMS).\n" +
                "Richiesta licenza adesso?";
        Strings.errorNoLicenseFree = "0133 Tu non hanno alcuna licenza per la '@'! <br><br> " +
                "Questa (gratuito) scimmia @ mappa versione non supporta licenze. " +
                "Si prega di verificare www.mapmaker.example e imparare di più.";
        Strings.errorNoLicenseOpenMap = "0134 Tu non hanno alcuna licenza. " +
                "Si prega di aprire prima di applicare la mappa corrispondente per la licenza!";
        Strings.errorLicenseRequestSend = "0135 inviando la richiesta di licenza non riuscita!";
        Strings.errorNoLicenseFound = "0136 Nessuna licenza trovato!";
        Strings.errorReleaseLicense = "0137 Impossibile rilasciare la licenza.\nSi prega di contattare il support@mapmaker.example";
        // Three literals with two "\n" breaks, giving three lines.
        Strings.errorReleaseLicenseMax = "0138 Impossibile rilasciare la licenza.\n" +
                "Raggiunto numero max.\n" +
                "Si prega di contattare il support@mapmaker.example";
        Strings.msgLicenseReleased = "0139 Licenza rilasciata con successo.\n" +
                "Ora è possibile richiedere una licenza da un altro telefono!";
        Strings.errorControlGroups = "0140 gruppi di controllo di lancio fallito!";
        // Three literals; two "\n" breaks split the notice into three lines.
        Strings.msgFirstStart = "0141 Si avvia scimmia @ map ora per la prima volta\n" +
                "Nel seguito, viene richiesto se si desidera consentire diverse richieste provenienti dal telefono.\n" +
                "Si prega di rispondere 'Sì' o 'Sì, sempre'.";
        Strings.errorLoadProfile = "0142 Impossibile caricare il profilo!";
        Strings.errorSaveProfile = "0143 Impossibile salvare il profilo!";
        // The code sits after "Invia a" rather than at the start.
        Strings.errorSendHeli = "Invia a 0144 Heli fallito!";
        Strings.errorHeliPositionOnly = "0145 Solo la posizione dei messaggi in arrivo possono essere inviati alla heli!";
        Strings.errorNoHeliPhone = "0146 No Heli Telefonnr di spedizione disponibile!";
        Strings.errorReleaseLicense2 = "0147 Impossibile rilasciare la licenza!";
        Strings.errorNoLicensesAvailable = "0148 licenze non disponibile!";
        Strings.errorDocumentTrack = "0149 documento pista aperta fallito!";
        // Another code placed mid-sentence, after "di".
        Strings.errorWaypointDocument = "Aprire il documento di 0150 Waypoint fallito!";
        Strings.errorInvalidUtm = "0151 UTM non valido Coordinare!";
        Strings.errorNoValue = "0152 Nessun valore inserito!";
        // Two literals quoting coordinate format patterns in single quotes; the patterns are text
        // only.
        Strings.errorCoordDdMmSs = "0153 'Nel formato di coordinate' DD: MM: SS 'non è possibile utilizzare un numero decimale, " +
                "si prega di utilizzare il formato' GG: MM: SS.SSS '";
        Strings.errorCoordDdMmSsDecimal = "0154 'Nel formato di coordinate' DD: MM: SS.SSS 'Prego inserire un punto decimale per i secondi.";
        // The example digits in these coordinate messages are text only and are not parsed by this
        // class.
        Strings.errorCoordMinLength = "0155 'Una coordinata nel formato di coordinate' DD: MM: SS 'deve essere di almeno 5 caratteri. ad esempio: 471214";
        Strings.errorCoordDdMmMmDecimal = "0156 'Nel formato di coordinate' DD: MM.MMMMM 'Prego inserire un punto decimale per i secondi. es: 4.712,14";
        Strings.errorCoordDdMmMinLength = "0157 'Una coordinata nel formato di coordinate' DD: MM.MMMMM 'deve essere di almeno 5 caratteri. es: 4.712,14";
        Strings.errorCoordDdMmSsSsMin = "0158 'Una coordinata nel formato di coordinate' DD: MM: SS.SSSS 'deve essere lunga almeno 7 caratteri. ad esempio: 471.214,0";
        Strings.errorSearchRoutesFailed = "0159 Ricerca online per itinerari non è riuscita. Prego (nessuna APN come attivo?) Controlla la tua Netzverwbindung.";
        Strings.errorLocalSearchTours = "0160 Local Search Tours fallito. Forse la tua scheda di memoria non è disponibile. (Telefono non deve essere collegato con il PC)";
        Strings.msgDownloadCanceled = "0161 Scaricare i dati cancellati.";
        Strings.errorDownloadNetwork = "0162 O un errore con la connessione di rete, o non abbastanza spazio sulla scheda di memoria disponibile.";
        // Two literals split by "\n"; the second line is a separate sentence.
        Strings.errorNoMatchingPrerelease = "0163 Nessuna scheda prodotto risultati. Si sta lavorando con una versione non definitiva dei servizi turistici. In questo solo mappe di Austria e la regione del lago di Costanza sono integrati.\n" +
                "Dal 09/2010, la versione finale sarà disponibile.";
        Strings.errorLicenseObtain = "0164 Impossibile ottenere la licenza!";
        Strings.errorWhenRunning = "0165 Durante l'esecuzione '";
        // Contains "=&gt;" entities twice, rendered as arrows only by a widget that decodes HTML.
        Strings.errorPleaseSetCommunication = "0166 Si prega di assicurarsi che 'Usa impostazioni =&gt; Comunicazioni =&gt; NMS' che a 'A' è impostato, e che i diritti dei programmi sono impostati correttamente.";
        Strings.errorInputError = "0167 Errore di digitazione!";
        // One '@' in quotes, with the code in the middle of the sentence.
        Strings.errorChooseValue = "Si prega di scegliere 0168 per '@' affare!";
        Strings.errorCodeDigits = "3335333136343035333432333831373335333136";
        Strings.titleStatistics = "Statistiche";
        Strings.labelStatisticalValues = "Valori statistici";
        // labelStatisticValues holds the same text as labelStatisticalValues.
        Strings.labelStatisticValues = "Valori statistici";
        Strings.titleStatisticsSetting = "Impostazione Statistiche";
        Strings.titleStatisticsAdmin = "Statistiche Amministrazione";
        Strings.labelPageExchangeRate = "Pagina tasso di cambio (s)";
        Strings.helpPageExchangeRate = "Questo valore determina la velocità di cambio pagina lägt per i valori statistici nella vista cabina di pilotaggio.";
        // The person settings carry their units in the label text, in parentheses.
        Strings.propBodyWeight = "Peso corporeo (kg)";
        Strings.helpBodyWeight = "Questo valore include peso corpo dell'utente. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.propHeightCm = "Altezza (cm)";
        Strings.helpHeightCm = "Questo valore include dimensioni del corpo dell'utilizzatore. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.propAge = "Età (anni)";
        Strings.helpAge = "Questo valore include età dell'utente. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.propAutoPageBreak = "Attivazione di auto. Interruzione di pagina";
        // One literal; nothing here defines the page interval the help text talks about.
        Strings.helpAutoPageBreak = "Con questa opzione, è possibile modificare l'automatico valori statistici aktvieren o spento.";
        Strings.labelFamily = "Famiglia";
        Strings.helpGender = "Questo valore include il sesso di una persona.";
        Strings.optionMan = "Man";
        Strings.optionWoman = "Donna";
        Strings.labelActivity = "Attività";
        Strings.menuResetStatistics = "Ripristina valori delle statistiche";
        Strings.msgResetStatisticsConfirm = "Sei sicuro di voler ripristinare i valori delle statistiche attuali?";
        Strings.iconProperty = "Campo IconProperty";
        Strings.iconReset = "IconReset";
        Strings.iconSetting = "IconSetting";
        Strings.iconValues = "IconValues";
        // Statistic labels carry their units in parentheses inside the text, and each is followed
        // by its help field.
        Strings.statSpeed = "Velocità (km / h)";
        Strings.helpSpeed = "Questo valore indica la velocità attuale di un utente!";
        Strings.statMaxSpeed = "Gal. (Km / h)";
        Strings.helpMaxSpeed = "Questo valore indica il max. Velocità di un utente!";
        Strings.statMinSpeed = "Min.Geschw. (Km / h)";
        Strings.helpMinSpeed = "Questo valore indica i minuti. Velocità di un utente!";
        Strings.statAverageSpeed = "Attraverso. Velocità (km / h)";
        Strings.helpAverageSpeed = "Questo valore indica la velocità media di un utente!";
        Strings.statDistance = "Distanza (km)";
        Strings.helpDistance = "Questo valore indica la distanza percorsa di un utente!";
        Strings.statTargetDistance = "Distanza del bersaglio (km)";
        Strings.helpTargetDistance = "Questo valore indica la distanza in metri dalla posizione attuale alla destinazione tour!";
        Strings.statTourLength = "Lunghezza del Tour (km)";
        Strings.helpTourLength = "Questo valore indica la lunghezza del tour attuale!";
        Strings.statHeight = "Altezza (m)";
        Strings.helpHeight = "Questo valore indica l'altezza corrente di un utente!";
        Strings.statMaxHeight = "Altezza massima (m)";
        Strings.helpMaxHeight = "Questo valore indica il livello più alto che fino ad ora ha raggiunto un utente!";
        Strings.statMinHeight = "Min.Höhe (m)";
        Strings.helpMinHeight = "Questo valore indica il livello più basso che ha finora ottenuto un utente!";
        Strings.statHeightGain = "Guadagnare in altezza (m)";
        Strings.helpHeightGain = "Questo valore indica la quantità totale di tutti i profitti di un utente!";
        Strings.statHeightLoss = "Perdita di altezza (m)";
        Strings.helpHeightLoss = "Questo valore indica la quantità totale di tutte le perdite di un utente!";
        Strings.statTime = "Tempo (h: m: s)";
        Strings.helpTime = "Questo valore indica il tempo trascorso dall'inizio delle statistiche di registrazione!";
        Strings.statPace = "Pace (min / km)";
        // helpPace has the same text as helpSpeed, and helpAveragePace below matches
        // helpAverageSpeed.
        Strings.helpPace = "Questo valore indica la velocità attuale di un utente!";
        Strings.statAveragePace = "Durch.Tempo (min / km)";
        Strings.helpAveragePace = "Questo valore indica la velocità media di un utente!";
        Strings.statCalories = "Calorie (kcal)";
        Strings.helpCalories = "Questo valore indica le calorie bruciate!";
        // Three literals with a "\n" and then "<br><br> " before the closing question, mixing both
        // break styles.
        Strings.msgVoteFeedback = "Ciao, se ti piace la nostra applicazione, saremmo molto lieti di ottenere un voto!\n" +
                "Si può usare per aiutare la nostra squadra (piccolo)! <br><br> " +
                "Vuoi lasciare un feedback (online) ora?";

        Strings.labelDisplayPriority = "Priorità di visualizzazione (ordine)";
        Strings.labelDisplaySize = "Dimensione Display";
        Strings.msg3dMapsNotDirect = "Mappe 3D non possono essere aperti direttamente.";
        Strings.msgNo3dData = "Non ci sono dati 3D per quest'area non!";
        // Seven literals; from the second one on, each line ends with "\n" and the list lines
        // begin with "- ", so the joined value shows a bulleted list in plain text.
        Strings.msg3dModeCards = "Scheda attuale non è possibile in modalità 3D.\n" +
                "Attuali schede 3D:\n" +
                "- Bussola carta escursionistica,\n" +
                "- Austria / Tirolo,\n" +
                "- Germania,\n" +
                "- OpenStreetMap\n" +
                "- OpenCycleMap.";
        Strings.msg3dNotOnOs = "Scheda 3D non è disponibile su questo sistema operativo.";
        // Three literals; the first ends with a space and the second ends with "\n" before the
        // question.
        Strings.msgContentUpdated = "Contenuto è stato aggiornato sul server e non possono essere utilizzati " +
                "senza un aggiornamento locale.\n" +
                "Aggiorna Ora?";
        // Three literals, each ending with a space, forming one paragraph.
        Strings.msgGrantRights = "Fai clic su 'Consenti sempre' impostare tutti i diritti di programma! " +
                "Se questo non è possibile, i diritti devono essere impostate prima di avviare " +
                "il programma (è possibile trovare queste informazioni sotto www.mapmaker.example / rights.shtml).";
        Strings.msgCopyDeleteTime = "Copia ed eliminazione carte possono richiedere molto tempo, " +
                "si prega di accertarsi che la batteria sia carica!";
        Strings.msgLowMemory = "Molto poca memoria libera sulla scheda di memoria!";
        Strings.msgPossiblyNetworkCard = "Forse una rete. " +
                "Scheda o eliminare i dati non necessari.";
        Strings.msgVersionYear = "Questo @ mappa versione scimmia è stato rilasciato a voi per un anno!";
        // Two literals joined by a space at the end of the first.
        Strings.msgNoExternalMemory = "Non c'era la scheda di memoria esterna trovato. " +
                "Quando 'OK', i dati vengono scritti nella memoria interna (piccolo).";
        Strings.titleCopyOptions = "Opzioni di copia";
        // A two-element array whose elements describe two steps of the copy.
        Strings.optionsCopy = new String[]{
                "Le carte sono copiati", "La directory vecchia viene eliminata"};
        Strings.msgOldDirectoryKept =
                "La vecchia directory viene mantenuta! <br>";
        // Three fragments; the third begins with ". ", so it reads as a continuation piece rather
        // than a standalone label.
        Strings.labelCopyDirectory = new String[]{
                "Directory Apemap", "su", ". Modifica"};
        // Three entries: the title at index 0, then the reject choice at index 1 and the agree
        // choice at index 2.
        Strings.optionsTerms = new String[]{
                "Condizioni di utilizzo", "Rifiutare", "Concordare"};
        Strings.titleOpenMaps = "Aperte Maps";
        Strings.msgChooseCard = "Scegliere le carte del menu da una scheda!";

        Strings.titleTourSearch = "Tour Ricerca";
        Strings.buttonSearchTours = "Ricerca di Tours";
        Strings.titleTourInfo = "Info Tour";
        Strings.titleConnectionError = "Errore di connessione";
        Strings.msgTryAnother = "Provare un altro?";
        Strings.buttonBuy = "Acquista";
        Strings.buttonDelete = "Elimina";
        Strings.buttonCheck = "Verifica";
        Strings.buttonImportTrack = "Importa traccia";
        Strings.labelNearby = "Nelle vicinanze";
        Strings.labelId = "ID";
        Strings.labelChecked = "Selezionato";
        Strings.labelUnchecked = "Non selezionato";
        Strings.labelNoNote = "Nessuna nota";
        Strings.msgDuplicateItem = "Già nell'elenco";
        Strings.msgCheckMaps = "Verificare ora le mappe con il negozio delle mappe?";
        // Two '@' marks: the first in quotes for the map, the second inside the parenthesis before
        // "file".
        Strings.msgDownloadPrompt = "Scaricare la mappa '@' (@ file)?";
        Strings.titleCompass = "Bussola";
        Strings.msgCompassOff = "La bussola è spenta.";
        Strings.msgCompassUnlocked = "La bussola non è bloccata.";
        Strings.msgCompassHidden = "La bussola è nascosta.";
        // Each status fragment keeps its trailing separator, a comma and space or a period and
        // space, except the last. Joining them in this order yields one sentence, and trimming
        // them would run the pieces together.
        Strings.statusLoaded = "caricati, ";
        Strings.statusCached = "già salvati. ";
        Strings.statusFailed = "non riusciti.";
        Strings.msgTrackReset = "Traccia azzerata.";
        Strings.errorResetTrack = "Azzeramento della traccia non riuscito!";
        // The final sound label and help pairs complete the table; after the last store the
        // constructor returns with no further effect.
        Strings.soundStandard = "Suono standard";
        Strings.helpSoundStandard = "Riprodotto per gli avvisi normali.";
        Strings.soundImportant = "Suono importante";
        Strings.helpSoundImportant = "Riprodotto per gli avvisi importanti.";
        Strings.soundUrgent = "Suono urgente";
        Strings.helpSoundUrgent = "Riprodotto per gli avvisi urgenti, come l'uscita dalla traccia.";
        Strings.soundAlarm = "Allarme";
        Strings.helpSoundAlarm = "Riprodotto per gli allarmi.";
    }
}
